package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.view.states.diary.chapters.DiaryChapter2;
import com.quateria.kingssmith.view.states.utils.mapbutton.ChangeListener;

final class MenuTransitionCallback implements ChangeListener {

	final MapState owner;
	
	MenuTransitionCallback(MapState owner) {
		this.owner = owner;
	}

	/**
	 * The first level of a chapter: the chapter's diary is shown first and opens the loading state.
	 */
	@Override
	public final void onChange() {
		owner.deactivate();
		DiaryState diary = owner.app.getDiaryState();
		diary.setChapter(new DiaryChapter2());
		
		LoadingState gen = owner.app.getLoadingState();
		gen.setLoadingBatch(new WeaponDressUpTask(this, gen));
		
		diary.setFollowingState(gen);
		diary.activate();
	}

}
