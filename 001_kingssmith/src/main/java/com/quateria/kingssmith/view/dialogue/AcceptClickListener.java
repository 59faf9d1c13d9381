package com.quateria.kingssmith.view.dialogue;

import she.jME.simpleGUI.widgets.ClickAdapter;

/**
 * Ends the dialog when its accept button is clicked.
 */
final class AcceptClickListener extends ClickAdapter {

	private OfferDialog dialog;

	AcceptClickListener(OfferDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final int x, final int y) {
		dialog.accept();
	}
}
