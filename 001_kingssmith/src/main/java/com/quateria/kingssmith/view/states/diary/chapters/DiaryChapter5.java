/*
 * Fifth diary chapter: constructing it builds four text pages through createPage and supplies a
 * square 220 by 220 image path and the title for the view.
 */
package com.quateria.kingssmith.view.states.diary.chapters;

import com.quateria.kingssmith.view.states.diary.DiaryBase;

import she.jME.simpleGUI.widget.textblock.TextBlock;

public final class DiaryChapter5 extends DiaryBase {

	/**
	 * Four pages, so nextPage delivers them as indexes 0 to 3 and flags the fourth as last.
	 */
	@Override
	protected void buildPages() {
		// Page 1
		TextBlock page1 = this.createPage(1);
		// Page one holds fourteen lines, each string split by hand to keep it short.
		page1.addLine("Dear Diary,");
		page1.addLine("my life has changed so");
		page1.addLine("much over past few");
		page1.addLine("months. My grandpa would");
		page1.addLine("be definitely proud of me.");
		page1.addLine("He would never believe my");
		page1.addLine("story. It is beyond my");
		page1.addLine("wildest dreams. Yesterday");
		page1.addLine("my beloved new friend,");
		page1.addLine("Lady Marion, has signed");
		page1.addLine("me to the royal blacksmith");
		page1.addLine("competiton. I am really");			
		page1.addLine("pleased that she has so");
		page1.addLine("much faith in me.");
		
		// Page 2
		TextBlock page2 = this.createPage(2);
		page2.addLine("I'd have never expected");
		page2.addLine("this could ever happened");
		page2.addLine("in my life. My dreams are");
		page2.addLine("becoming true. I can't");
		page2.addLine("express how happy and");
		page2.addLine("grateful I am that I had");
		page2.addLine("an opportunity to meet");
		page2.addLine("so much kind and willing");
		page2.addLine("teachers. I want also");
		page2.addLine("thank to my dear friend");
		page2.addLine("Cedric. Without him I");
		page2.addLine("could have never make");
		page2.addLine("it so far.");
		
		// Page 3
		TextBlock page3 = this.createPage(3);		
		page3.addLine("Now I must gather all");
		page3.addLine("my energy and prepare");
		page3.addLine("for my last and the");
		page3.addLine("most important task.");
		page3.addLine("The King's competition");
		page3.addLine("will start next week.");
		page3.addLine("The winner will become");
		page3.addLine("a King's personal smith.");
		page3.addLine("Cedric and I are leaving");
		page3.addLine("Farad'Um tomorrow.");
		// The trailing empty string ends page three with a line that has no text.
		page3.addLine("");
		
		// Page 4
		TextBlock page4 = this.createPage(4);
		// Six empty lines, one more than chapters one to three, push the two-line closing further
		// down.
		page4.addLine("");
		page4.addLine("");
		page4.addLine("");
		page4.addLine("");
		page4.addLine("");
		page4.addLine("");
		page4.addLine("The greatest challange");
		page4.addLine("awaits...");
	}
	
	/**
	 * Texture path consumed in the base constructor.
	 */
	protected String getImagePath() {
		return "/resources/textures/diary/diarychapter5photo.png";
	}
	
	/**
	 * Together with getImageHeight, this sets the view to 220 by 220.
	 */
	protected float getImageWidth() {
		return 220;
	}
	
	protected float getImageHeight() {
		return 220;
	}
	
	/**
	 * Fixed label for this chapter.
	 */
	public String getTitle() {
		return "Chapter 5";
	}
}
