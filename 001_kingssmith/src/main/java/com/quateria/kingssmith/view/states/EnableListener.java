/*
 * Callback that, when called, makes the diary state's container visible and changes nothing else.
 */
package com.quateria.kingssmith.view.states;

import she.utils.scriptEvents.Callback;

final class EnableListener implements Callback {
	private DiaryState diary;
	
	EnableListener(DiaryState diary) {
		this.diary = diary;
	}

	@Override
	public final void call() {
		diary.container.setVisible(true);
	}
}
