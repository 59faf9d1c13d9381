/*
 * Second diary chapter: four text pages added through createPage, its own 220 by 220 image and a
 * fixed title. Its structure matches the first chapter; only the text and image path differ.
 */
package com.quateria.kingssmith.view.states.diary.chapters;

import com.quateria.kingssmith.view.states.diary.DiaryBase;

import she.jME.simpleGUI.widget.textblock.TextBlock;

public final class DiaryChapter2 extends DiaryBase {

	/**
	 * Pages are numbered 1 to 4 and added in that order, so the fourth reaches listeners with
	 * isLast true.
	 */
	@Override
	protected void buildPages() {
		// Page 1
		TextBlock page1 = this.createPage(1);
		// Sentences run on from one string to the next, since each string is one line of the page.
		page1.addLine("Dear Diary,");
		page1.addLine("a lot of things happened");
		page1.addLine("since I wrote here last");
		page1.addLine("week. My grandpa tought");
		page1.addLine("me everything he knew");
		page1.addLine("and he was surprised");
		page1.addLine("how fast I've learned");
		page1.addLine("his craft.");
		page1.addLine("I've met a new friend.");
		page1.addLine("His name is Cedric. He");
		page1.addLine("is a 'problematic' man");
		page1.addLine("but he is pure of heart.");
		
		// Page 2
		TextBlock page2 = this.createPage(2);
		page2.addLine("Yesterday he told me");
		page2.addLine("that he wants to leave");
		page2.addLine("our place and go for a");
		page2.addLine("long journy. He asked");
		page2.addLine("me if I want to go with");
		page2.addLine("him. I decided to accept");
		page2.addLine("the offer. I feel it in");
		page2.addLine("my heart that I've been");
		page2.addLine("born for a bigger task.");
		page2.addLine("I will miss my grandpa.");
		page2.addLine("He tought me so much.");
		
		// Page 3
		TextBlock page3 = this.createPage(3);		
		page3.addLine("Tomorrow we are leaving");
		page3.addLine("to a Rookvile, Cedric's");
		page3.addLine("birth place. Cedric told");
		page3.addLine("me that they are looking");
		page3.addLine("for a skillful blacksmith");
		page3.addLine("there. I don't know what");
		page3.addLine("to expect. I have never");
		page3.addLine("travelled to a foreign");
		page3.addLine("cities. I hope everything");
		page3.addLine("will be ok.");
		
		// Page 4
		TextBlock page4 = this.createPage(4);
		// Five empty lines before the single closing line move it lower on the page.
		page4.addLine("");
		page4.addLine("");
		page4.addLine("");
		page4.addLine("");
		page4.addLine("");
		page4.addLine("God bless us both!");
	}
	
	/**
	 * Differs from the other chapters only in its file name.
	 */
	protected String getImagePath() {
		return "/resources/textures/diary/diarychapter2photo.png";
	}
	
	protected float getImageWidth() {
		return 220;
	}
	
	protected float getImageHeight() {
		return 220;
	}
	
	/**
	 * Fixed label used for this chapter.
	 */
	public String getTitle() {
		return "Chapter 2";
	}
}
