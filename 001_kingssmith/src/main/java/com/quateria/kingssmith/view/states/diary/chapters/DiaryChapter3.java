/*
 * Third diary chapter: builds four text pages through createPage when constructed, and supplies a
 * 220 by 220 image path and the title for this chapter.
 */
package com.quateria.kingssmith.view.states.diary.chapters;

import com.quateria.kingssmith.view.states.diary.DiaryBase;

import she.jME.simpleGUI.widget.textblock.TextBlock;

public final class DiaryChapter3 extends DiaryBase {

	/**
	 * Adds pages only through createPage, which both configures each TextBlock and appends it to
	 * the list nextPage reads.
	 */
	protected void buildPages() {
		// Page 1
		TextBlock page1 = this.createPage(1);
		page1.addLine("Dear Diary,");
		page1.addLine("I have to admit that");
		page1.addLine("Rookvile is beautiful");
		page1.addLine("town with a kind people.");
		page1.addLine("I like this place a lot.");
		// A word is hyphenated by hand across two strings, since each string is one line.
		page1.addLine("However some extra-");
		page1.addLine("ordinary things happened");
		page1.addLine("yesterday. Exhausted and");
		page1.addLine("nearly freezed courier");
		page1.addLine("brought me some strange");
		page1.addLine("looking letter. After I");
		page1.addLine("opened it I couldn't");
		page1.addLine("believe my eyes.");
		
		// Page 2
		TextBlock page2 = this.createPage(2);
		page2.addLine("It was an invitation");
		page2.addLine("letter from RAGNAR");
		page2.addLine("himself!");
		page2.addLine("");
		page2.addLine("My granda told me about");
		page2.addLine("him when I was young. It");
		page2.addLine("is told that he possesses");
		page2.addLine("some secret knowledge for");
		page2.addLine("which he is known all");
		page2.addLine("around a kingdom. I can");
		page2.addLine("not wait to meet him. He");
		page2.addLine("lives in the Winterspring,");
		page2.addLine("a town south from here.");
		
		// Page 3
		TextBlock page3 = this.createPage(3);		
		page3.addLine("Hopefuly Cedric leaves");
		page3.addLine("with me. He knows how");
		page3.addLine("to get to that freezing");
		page3.addLine("country. I will miss");
		page3.addLine("Rookvile. I've experienced");
		page3.addLine("here a lot of remarkable");
		page3.addLine("moments and I won't forget");
		page3.addLine("about my friends here.");
		page3.addLine("I must go to bed early.");
		page3.addLine("Tomorrow we are leaving");
		page3.addLine("with Cedric for our new");
		page3.addLine("journey!");
		
		// Page 4
		TextBlock page4 = this.createPage(4);
		// Five empty lines, then two text lines; the closing sentence is itself split over both.
		page4.addLine("");
		page4.addLine("");
		page4.addLine("");
		page4.addLine("");
		page4.addLine("");
		page4.addLine("I hope I will sleep");
		page4.addLine("well tonight...");
	}
	
	/**
	 * Loaded into the view by the base constructor.
	 */
	protected String getImagePath() {
		return "/resources/textures/diary/diarychapter3photo.png";
	}
	
	/**
	 * Square size matching the other chapters; changing it resizes only this chapter's view.
	 */
	protected float getImageWidth() {
		return 220;
	}
	
	protected float getImageHeight() {
		return 220;
	}
	
	/**
	 * Title text only; the pages and image do not depend on it.
	 */
	public String getTitle() {
		return "Chapter 3";
	}
}
