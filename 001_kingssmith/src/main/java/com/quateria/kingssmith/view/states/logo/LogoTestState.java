/*
 * Logo state whose background image is the test logo texture.
 */
package com.quateria.kingssmith.view.states.logo;

public final class LogoTestState extends LogoState {
	@Override
	protected String getBackgroundPath() {
		return "/resources/textures/logo/logotest.png";
	}
}
