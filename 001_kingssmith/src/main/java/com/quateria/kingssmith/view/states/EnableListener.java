package com.quateria.kingssmith.view.states;

import she.utils.scriptEvents.TimerCallback;

final class EnableListener implements TimerCallback {
	private DiaryState diary;
	
	EnableListener(DiaryState diary) {
		this.diary = diary;
	}

	@Override
	public final void onTimer() {
		// When the timer fires, the diary's container becomes visible.
		diary.container.setVisible(true);
	}
}
