/*
 * Checks two widget behaviours in a headless scene: hiding an image detaches its node and showing
 * it reattaches the node to the same parent, and an image with no texture can be copied at its set
 * size.
 */
package she.jME.simpleGUI.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.BeforeClass;
import org.junit.Test;

import com.jme.scene.Node;
import com.jme.system.DisplaySystem;
import com.jme.system.dummy.DummySystemProvider;

public class BaseGuiObjectTest {

	@BeforeClass
	public static void headless() {
		// The provider is reset first, so this class can still install its dummy provider after
		// another test class has set one.
		DisplaySystem.resetSystemProvider();
		DisplaySystem.setSystemProvider(new DummySystemProvider());
	}

	@Test
	public void hiddenWidgetIsDetachedFromTheSceneAndShownAgainInPlace() {
		Container panel = new Container("panel");
		GuiImage image = new GuiImage("image");
		panel.addChild(image, 0);
		Node parent = image.getNode().getParent();

		image.setVisible(false);
		assertNull(image.getNode().getParent());

		image.setVisible(true);
		assertSame(parent, image.getNode().getParent());
	}

	/**
	 * An image that has shown no texture yet can be copied.
	 */
	@Test
	public void aBlankImageCanBeCopied() {
		GuiImage image = new GuiImage("blank");
		image.setSize(20f, 10f);
		assertEquals(20f, image.createCopy().getWidth(), 0f);
	}
}
