/*
 * Fourth diary chapter: four pages of fixed text created in order, the first holding fifteen
 * lines, plus a 220 by 220 image path and the title. Like every chapter, it only supplies content;
 * paging and listener calls stay in the base class.
 */
package com.quateria.kingssmith.view.states.diary.chapters;

import com.quateria.kingssmith.view.states.diary.DiaryBase;

import she.jME.simpleGUI.widget.textblock.TextBlock;

public final class DiaryChapter4 extends DiaryBase {

	/**
	 * Called once from the base constructor, before the image view exists.
	 */
	protected void buildPages() {
		// Page 1
		TextBlock page1 = this.createPage(1);
		page1.addLine("Dear Diary,");		
		page1.addLine("I must share some of");
		page1.addLine("my latest feelings with");
		page1.addLine("you. I am both happy");
		page1.addLine("and sad. Today I met");
		page1.addLine("the King himself! Ragnar");
		page1.addLine("told me to repair a King's");
		page1.addLine("royal helmet. I tried to");
		page1.addLine("do my job and I think I");
		page1.addLine("have done it well. King");
		page1.addLine("was obviously surprised");
		page1.addLine("when he found out that the");
		page1.addLine("helmet was repaired by me,");
		page1.addLine("not by Ragnar.");
		page1.addLine("That was the good news.");
		
		// Page 2
		TextBlock page2 = this.createPage(2);
		page2.addLine("Now the sad one. I can't");
		page2.addLine("stay in Winterspring no");
		page2.addLine("longer. Yesterday Ragnar");
		// Hand hyphenation again: the word is split across two strings.
		page2.addLine("told me that I am extra-");
		page2.addLine("ordinary talented and in");
		page2.addLine("order to develop my skills");
		page2.addLine("even further I have to");
		page2.addLine("leave Winterspring.");
		
		// Page 3
		TextBlock page3 = this.createPage(3);		
		// Page three has eleven lines; line counts differ per page, and createPage sets no limit
		// on them.
		page3.addLine("I was quite surprised.");
        page3.addLine("I didn't expected to");
        page3.addLine("leave so soon. I definitely");
        page3.addLine("liked it here. Not like");
        page3.addLine("Cedric. He can't wait to");
        page3.addLine("leave this place and travel");
        page3.addLine("to some place where he can");
        page3.addLine("finally unfreeze his toes.");
        page3.addLine("I wasn't decided where to");
        page3.addLine("go but Cedric reminded me");
        page3.addLine("of Lady Marion.");
		
		// Page 4
		TextBlock page4 = this.createPage(4);
		// This last page opens with text; the two empty strings near its end set the final
		// sentence apart.
		page4.addLine("The Lady from the Farad'Um,");
        page4.addLine("the city west from here.");
        page4.addLine("We are leaving tomorrow.");
        page4.addLine("Everything goes so fast.");
        page4.addLine("I musn't forget to thank");
        page4.addLine("Ragnar for all he have");
        page4.addLine("done for me.");
        page4.addLine("");
        page4.addLine("");
        page4.addLine("I'll never forget about");
        page4.addLine("his kindness.");
	}
	
	/**
	 * Read by the base constructor as the view's texture.
	 */
	protected String getImagePath() {
		return "/resources/textures/diary/diarychapter4photo.png";
	}
	
	/**
	 * Width 220, matched by getImageHeight for a square view.
	 */
	protected float getImageWidth() {
		return 220;
	}
	
	protected float getImageHeight() {
		return 220;
	}
	
	/**
	 * Returned as-is through the Diary interface.
	 */
	public String getTitle() {
		return "Chapter 4";
	}
}
