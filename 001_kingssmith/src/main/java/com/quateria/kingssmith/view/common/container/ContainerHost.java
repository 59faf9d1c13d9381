package com.quateria.kingssmith.view.common.container;

import com.jme.math.Vector3f;

import she.jME.simpleGUI.widgets.GuiElement;
import she.utils.os.OS;

/**
 * Shows one element at a time in the container that its source gives. The container is asked for
 * on every attach and detach, so it may be built after the host.
 */
public final class ContainerHost {

	private ContainerSource source;
	private GuiElement element;

	public ContainerHost(ContainerSource source) {
		this.source = source;
	}

	/**
	 * Adds the element to the container, above its images, in place of any element held before.
	 */
	public void attach(GuiElement element) {
		this.detach();
		this.element = element;
		this.source.getContainer().addChild(element, 10f);
	}

	/**
	 * Removes the held element, if there is one, and takes back the depth that attach gave it.
	 */
	public void detach() {
		if (this.element != null) {
			this.source.getContainer().removeChild(this.element);
			Vector3f position = this.element.getPosition();
			this.element.setPosition(position.x, position.y, position.z - 10f);
			this.element = null;
		}
	}

	/**
	 * Tells the operating system from the "os.name" system property.
	 */
	public static OS getOperatingSystem() {
		String name = System.getProperty("os.name", "").toLowerCase();
		if (name.startsWith("mac")) {
			return OS.MAC;
		}
		if (name.startsWith("windows")) {
			return OS.WINDOWS;
		}
		if (name.startsWith("linux")) {
			return OS.LINUX;
		}
		return OS.UNKNOWN;
	}
}
