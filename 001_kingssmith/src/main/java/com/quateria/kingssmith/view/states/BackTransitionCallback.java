package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.view.states.diary.chapters.DiaryChapter5;
import com.quateria.kingssmith.view.states.utils.mapbutton.ChangeListener;

final class BackTransitionCallback implements ChangeListener {

	final MapState owner;
	
	BackTransitionCallback(MapState owner) {
		this.owner = owner;
	}

	/**
	 * The first level of a chapter: the chapter's diary is shown first and opens the loading state.
	 */
	@Override
	public final void onChange() {
		owner.deactivate();
		DiaryState diary = owner.app.getDiaryState();
		diary.setChapter(new DiaryChapter5());
		
		LoadingState gen = owner.app.getLoadingState();
		gen.setLoadingBatch(new DressUpTask(this, gen));
		
		diary.setFollowingState(gen);
		diary.activate();
	}

}
