/*
 * First diary chapter: four pages of fixed text built in order through createPage, a square 220 by
 * 220 image path, and the chapter title.
 */
package com.quateria.kingssmith.view.states.diary.chapters;

import com.quateria.kingssmith.view.states.diary.DiaryBase;

import she.jME.simpleGUI.widget.textblock.TextBlock;

public final class DiaryChapter1 extends DiaryBase {

	/**
	 * Runs inside the base constructor; each addLine call takes one hand-split string, and empty
	 * strings add lines with no text.
	 */
	protected void buildPages() {
		// Page 1
		TextBlock page1 = this.createPage(1);
		page1.addLine("Dear Diary,");
		page1.addLine("today is my lucky day!");
		page1.addLine("All of my dreams have");
		page1.addLine("become true! Since I was a");
		page1.addLine("little baby I dreamed of");
		page1.addLine("being a master blacksmith");
		page1.addLine("like my grandpa. He");
		page1.addLine("always knew about my");
		page1.addLine("dreams but always told");
		page1.addLine("me 'haha, you are too");
		page1.addLine("young little lady. Being");
		page1.addLine("a blacksmith is difficult");
		page1.addLine("and tough work, even for");
		page1.addLine("strong men! '");
		
		// Page 2
		TextBlock page2 = this.createPage(2);
		page2.addLine("But today everything");
		page2.addLine("changed.");
		page2.addLine("");
		page2.addLine("Grandpa asked me");
		page2.addLine("if I still wanted to be");
		page2.addLine("a blacksmith and offered");
		page2.addLine("to teach me all of his");
		page2.addLine("knowledge. I never expected");
		page2.addLine("this to happen.");
		page2.addLine("");
		page2.addLine("I am so excited!");
		
		// Page 3
		TextBlock page3 = this.createPage(3);		
		page3.addLine("Today will be my");
		page3.addLine("first day as an");
		page3.addLine("apprentice to my");
		page3.addLine("grandpa, a master");
		page3.addLine("blacksmith. I hope");
		page3.addLine("I won't disappoint him.");
		
		// Page 4
		TextBlock page4 = this.createPage(4);
		// Five empty lines come before the closing sentence, lowering it on the last page, which
		// nextPage reports with isLast true.
		page4.addLine("");
		page4.addLine("");
		page4.addLine("");
		page4.addLine("");
		page4.addLine("");
		page4.addLine("Now my life's story");
		page4.addLine("may begin!");
	}
	
	/**
	 * Used once, when the base constructor adds the texture to the view.
	 */
	protected String getImagePath() {
		return "/resources/textures/diary/phototest2.png";
	}
	
	/**
	 * Width and height, 220 each, size the view in the base constructor.
	 */
	protected float getImageWidth() {
		return 220;
	}
	
	protected float getImageHeight() {
		return 220;
	}
	
	/**
	 * Fixed label, independent of the page content.
	 */
	public String getTitle() {
		return "Chapter 1";
	}
}
