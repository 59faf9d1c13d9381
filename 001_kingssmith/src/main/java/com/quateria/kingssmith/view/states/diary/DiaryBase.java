/*
 * Base for diary chapters: the constructor has the subclass fill the page list via createPage,
 * then builds a fixed-size image view from the subclass's path and size. nextPage steps through
 * the pages in creation order, passing each to every listener with a flag marking the final one.
 */
package com.quateria.kingssmith.view.states.diary;

import com.quateria.kingssmith.view.BlackFont;

import java.util.ArrayList;
import java.util.List;

import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widgets.GuiImage;
import she.jME.simpleGUI.widget.text.LetterFactory;
import she.jME.simpleGUI.widget.textblock.TextBlock;

public abstract class DiaryBase implements Diary {
	
	/**
	 * A listener added twice is notified twice per page turn.
	 */
	private List listeners;
	private List pages;
	private int currentPage;
	private GuiImage view;

	private static LetterFactory font = new BlackFont();
	private static int originX = 19;
	private static int originY = 19;
	private static int lineSpacing = 9;
	private static int textSize = 20;

	public DiaryBase() {
		this.listeners = new ArrayList();
		this.pages = new ArrayList();		
		this.currentPage = 0;
		// Called from the constructor, so subclass field initializers have not yet run when pages
		// are built.
		buildPages();
		this.view = new GuiImage("DiaryImage");
		view.setSize(this.getImageWidth(), this.getImageHeight());
		view.addTexture("", getImagePath());		
	}
	
	protected abstract void buildPages();	
	protected abstract String getImagePath();
	protected abstract float getImageWidth();
	protected abstract float getImageHeight();

	public void addPageListener(PageListener listener) {
		this.listeners.add(listener);
	}

	public void removePageListener(PageListener listener) {
		this.listeners.remove(listener);
	}

	public GuiElement getView() {
		return this.view;
	}

	public void nextPage() {
		// With four pages, calls one to four send pages 0 to 3, the fourth with isLast true; later
		// calls do nothing.
		if (this.currentPage < pages.size()) {
			this.currentPage++;
			TextBlock currentPageObj = (TextBlock) pages.get(this.currentPage - 1);
			boolean isLast = this.currentPage >= pages.size();
			for (Object listener : this.listeners) {
				((PageListener) listener).onPageChanged(currentPageObj, isLast);
			}
		}
	}

	/**
	 * Page order is the order of calls; pageNumber only names the block.
	 */
	protected final TextBlock createPage(int pageNumber) {
		// page label
		TextBlock newPage = new TextBlock("page" + pageNumber);
		newPage.setFont(font);
		newPage.setOffset(originX, originY);
		newPage.setFontSize(lineSpacing);
		newPage.setLineSpacing(textSize);
		this.pages.add(newPage);
		return newPage;
	}
}
