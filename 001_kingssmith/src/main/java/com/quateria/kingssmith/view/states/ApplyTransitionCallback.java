package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.view.states.diary.chapters.DiaryChapter1;
import com.quateria.kingssmith.view.states.utils.mapbutton.ChangeListener;

final class ApplyTransitionCallback implements ChangeListener {

	final MapState parent;
	
	ApplyTransitionCallback(MapState parent) {
		this.parent = parent;
	}

	/**
	 * The first level of a chapter: the chapter's diary is shown first and opens the loading state.
	 */
	@Override
	public final void onChange() {
		parent.deactivate();
		DiaryState diary = parent.app.getDiaryState();
		diary.setChapter(new DiaryChapter1());
		
		LoadingState gen = parent.app.getLoadingState();
		gen.setLoadingBatch(new DiaryLookupTask(this, gen));
		
		diary.setFollowingState(gen);
		diary.activate();
	}

}
