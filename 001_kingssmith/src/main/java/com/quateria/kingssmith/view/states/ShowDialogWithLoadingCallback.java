/*
 * Map button change handler that shows diary chapter 3 before loading: it deactivates the map,
 * prepares the loading state with a WindowDressUpTask, and hands that loading state to the diary
 * as its following state.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.view.states.diary.chapters.DiaryChapter3;
import com.quateria.kingssmith.view.states.utils.mapbutton.ChangeListener;

final class ShowDialogWithLoadingCallback implements ChangeListener {

	final MapState parent;
	
	ShowDialogWithLoadingCallback(MapState parent) {
		this.parent = parent;
	}

	@Override
	public final void onChange() {
		parent.deactivate();
		DiaryState diary = parent.app.getDiaryState();
		diary.setChapter(new DiaryChapter3());
		
		LoadingState gen = parent.app.getLoadingState();
		gen.setLoadingBatch(new WindowDressUpTask(this, gen));
		
		// The batch is already set here, so the loading state can be activated whenever the diary
		// moves on to it.
		diary.setFollowingState(gen);
		diary.activate();
	}

}
