/*
 * Closing diary chapter: the only chapter that builds five pages, so listeners see isLast only on
 * the fifth. It also supplies a 220 by 220 image path and a title that carries no number. Page
 * content is fixed strings, one per line, added through createPage in order.
 */
package com.quateria.kingssmith.view.states.diary.chapters;

import com.quateria.kingssmith.view.states.diary.DiaryBase;

import she.jME.simpleGUI.widget.textblock.TextBlock;

public final class DiaryFinalChapter extends DiaryBase {

	/**
	 * Pages are numbered 1 to 5 in call order; nextPage sends them as indexes 0 to 4.
	 */
	@Override
	protected void buildPages() {
		// Page 1
		TextBlock page1 = this.createPage(1);
		// Pages one, two and four each hold fifteen lines, matching the longest page in the other
		// chapters.
		page1.addLine("Dear Diary,");
		page1.addLine("there must be definitely");
		page1.addLine("someone over there who");
		page1.addLine("is watching and helping");
		page1.addLine("me. Otherwise I could");
		page1.addLine("have never get so far.");
		page1.addLine("Miracle has happened.");
		page1.addLine("I would never believe");
		page1.addLine("I will ever write");
		page1.addLine("something like this here");
		page1.addLine("but.... I have won Kings");
		page1.addLine("competition and became");
		page1.addLine(".... I still can't");			
		page1.addLine("believe it.. I became...");
		page1.addLine("King's Personal Smith!!!");
		
		// Page 2
		TextBlock page2 = this.createPage(2);
		page2.addLine("That's fantastic! That's");
		page2.addLine("what every blacksmith");
		page2.addLine("ever dreamed off.");
		page2.addLine("");
		page2.addLine("I musn't also forget");
		page2.addLine("about my dear friend Cedric.");
		page2.addLine("I won't see him probably");
		page2.addLine("so often now. The King");
		page2.addLine("gave him a new job.");
		page2.addLine("Yes, he will have finally");
		page2.addLine("regular job, hahaha. But I");
		page2.addLine("think he will like his job.");
		page2.addLine("He've become a new castle");
		page2.addLine("treasure keeper. I hope he");
		page2.addLine("will avoid his bad habits.");
		
		// Page 3
		TextBlock page3 = this.createPage(3);		
		// Page three is shorter, at nine lines.
		page3.addLine("Just a few minutes ago");
		page3.addLine("I had a personal audience");
		page3.addLine("with King Richard.");
		page3.addLine("He congratulated me on");
		page3.addLine("winning a competition and");
		page3.addLine("gave me a royal blacksmith");
		page3.addLine("seal. This seal proves my");
		page3.addLine("claim on royal blacksmith");
		page3.addLine("title.");
		
		// Page 4
		TextBlock page4 = this.createPage(4);
		page4.addLine("Hovewer he also stressed");
		page4.addLine("that having this");
		page4.addLine("seal brings a lot of");
		page4.addLine("responsibility as well.");
		page4.addLine("He also mentioned that");
		page4.addLine("our kingdom is facing some");
		page4.addLine("unknown danger and my");
		page4.addLine("role as a grandmaster");
		page4.addLine("blacksmith will be of");
		page4.addLine("utmost importance. I");
		page4.addLine("don't exactly know what");
		page4.addLine("he was talking about");
		page4.addLine("but I feel that a new");
		page4.addLine("even bigger adventure is");
		page4.addLine("in front of me...");
		
		// Page 5
		TextBlock page5 = this.createPage(5);
		// Six empty lines lower the single closing line on the fifth page, which nextPage sends
		// with isLast true.
		page5.addLine("");
		page5.addLine("");
		page5.addLine("");
		page5.addLine("");
		page5.addLine("");
		page5.addLine("");
		page5.addLine("...To be continued...");
	}
	
	/**
	 * Passed to the view's texture by the base constructor.
	 */
	protected String getImagePath() {
		return "/resources/textures/diary/diaryfinalphoto.png";
	}
	
	/**
	 * Same 220 width as every chapter.
	 */
	protected float getImageWidth() {
		return 220;
	}
	
	protected float getImageHeight() {
		return 220;
	}
	
	/**
	 * Title is Final rather than a chapter number.
	 */
	public String getTitle() {
		return "Final";
	}
}
