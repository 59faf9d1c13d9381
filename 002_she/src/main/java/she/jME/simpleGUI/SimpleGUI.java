package she.jME.simpleGUI;

import com.jme.input.MouseInput;
import com.jme.renderer.Camera;
import com.jme.scene.Node;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import she.exception.SHEException;
import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widgets.GuiImage;

/**
 * <p> Klasa składająca się z obiektów rozszerzających <code>GuiElement</code>, a także
 * umożliwiająca interakcję z nimi.
 *
 */
public final class SimpleGUI {

	private MouseCatcher mouseCatcher;
	private CursorController cursorController;

	/**
	 * Scene root for picking; attached to parentNode only while the GUI is shown.
	 */
	private Node guiNode = new Node("SimleGUINode");	// to jest praktycznie root node dla mouse catchera
	private Node parentNode;
	private Collection guiObjects = new HashSet();
	private Collection updateActions = new ArrayList();

	private boolean active;

	private GuiImage cursor;
	private boolean softCursor;

	/**
	 * Starts active only so the final hide() takes effect, since hide acts only when active; the
	 * GUI then starts detached, with listeners removed.
	 */
	public SimpleGUI(Node parentNode, Camera camera) {
		this.parentNode = parentNode;
		this.cursor = new GuiImage("SimpleGUI cursor");
		this.guiNode.attachChild(cursor.getNode());
		this.softCursor = false;
		this.cursor.setVisible(softCursor);
		this.cursor.getNode().setRenderQueueMode(3);
		this.cursorController = new CursorController();
		this.cursorController.setCamera(camera);
		this.cursorController.setCursor(cursor);
		// The controller stays disabled until a soft cursor is switched on.
		this.cursorController.setEnabled(softCursor);

		this.mouseCatcher = new MouseCatcher();
		this.mouseCatcher.setCamera(camera);
		this.mouseCatcher.setSceneRoot(guiNode);
		this.mouseCatcher.setCursor(cursor);

		this.active = true;
		this.hide();
	}
	
	/**
	 * <p> Metoda zwraca referencję do obiektu <code>GuiImage</code> symbolizującego kursor.
	 * Można modyfikować wygląd tego kursora, a także jego rozmiar, ale nie planować zmiany jego położenia
	 * @return
	 */
	public final GuiImage getCursor() {
		return cursor;
	}
	
	/**
	 * <p>Włącza lub wyłącza wyświetlanie kursora. Jeśli <code>true</code> - to na ekranie
	 * wyświetlany jest kursor programowy, a kursor myszy jest niewidoczny. W przeciwnym razie odwrotnie.
	 */
	public final void setSoftCursor(boolean softCursor) {

		// Repeating the current value is a no-op. This only toggles visibility and enabled state;
		// registration with MouseInput happens in show().
		if (softCursor == this.softCursor) {
			return;
		}
		this.softCursor = softCursor;

		MouseInput.get().setCursorVisible(!this.softCursor);
		cursor.setVisible(this.softCursor);
		this.cursorController.setEnabled(this.softCursor);
	}

	public final void update(float t) {
		// A hidden GUI does no per-frame work.
		if (!active){
			return;
		}

		// Actions queued by addUpdateAction run once, on this update.
		Iterator actions = new ArrayList(updateActions).iterator();
		updateActions.clear();
		while (actions.hasNext()) {
			((GuiCallback) actions.next()).execute();
		}

		Iterator it = this.guiObjects.iterator();
		GuiElement widget;

		while (it.hasNext()) {
			widget = (GuiElement) it.next();
			widget.update(t);
		}

		mouseCatcher.update(t);
		cursorController.update(t);
	}
	
	/**
	 * <p>Dodaje do <code>SimpleGUI</code> obiekt, z interakcją
	 * @param simpleGUIObject
	 */
	public final void add(GuiElement simpleGUIObject) {
		// Adding the same object twice throws SHEException. Render and geometric state are
		// refreshed so the new node shows at once.
		if (!this.guiObjects.contains(simpleGUIObject)) {
			guiObjects.add(simpleGUIObject);
			this.guiNode.attachChild(simpleGUIObject.getNode());
			this.guiNode.updateRenderState();
			this.guiNode.updateGeometricState(0, true);
		} else {
			throw new SHEException("SimpleGUIObject "
					+ simpleGUIObject.getName() + " is already in SimpleGUI");
		}
	}
	
	/**
	 * <p>Usuwa z <code>SimpleGUI</code> dany <code>GuiElement</code>
	 * @param simpleGUIObject
	 */
	public final void detach(GuiElement simpleGUIObject) {
		// Objects not in the GUI are ignored.
		if(this.guiObjects.contains(simpleGUIObject)) {
			this.guiNode.detachChild(simpleGUIObject.getNode());
			this.guiNode.updateRenderState();
			this.guiNode.updateGeometricState(0, true);
			this.guiObjects.remove(simpleGUIObject);
		}
	}
	
	/**
	 * <p>Usuwa z <code>SimpleGUI</code> wszystkie obiekty.
	 */
	public final void clear() {
		Iterator it = guiObjects.iterator();
		while (it.hasNext()) {
			this.guiNode.detachChild(((GuiElement) it.next()).getNode());
		}
		this.guiObjects.clear();
		this.guiNode.updateRenderState();
		this.guiNode.updateGeometricState(0, true);
	}
	
	/**
	 * <p>Metoda powoduje, że <code>SimpleGUI</code> staje się widoczny (o ile nie jest już <i>aktywny</i>, w przeciwnym
	 * wypadku nie zrobi nic). Widoczne są wszyskie obiekty dodane do GUI.
	 */
	public final void show() {
		// Does nothing while already shown. The cursor controller is registered only when a soft
		// cursor is on; otherwise it is removed.
		if (!active) {
			this.active = true;
			mouseCatcher.setEnabled(true);
			MouseInput.get().addListener(mouseCatcher);
			cursorController.setEnabled(softCursor);
			if (softCursor) {
				MouseInput.get().addListener(cursorController);
			} else {
				MouseInput.get().removeListener(cursorController);
			}
			this.parentNode.attachChild(guiNode);
			this.parentNode.updateRenderState();
			this.parentNode.updateGeometricState(0, true);
		}
	}

	/**
	 * Metoda powoduje, że <code>SimpleGUI</code> staje się niewidoczny. Wszystkie obiekty GUI są przy tym resetowane.
	 */
	public final void hide() {
		// Reverses show(): both listeners are removed, the node is detached and reset() is called
		// on every object.
		if (active) {
			this.active = false;
			mouseCatcher.setEnabled(false);
			MouseInput.get().removeListener(mouseCatcher);
			cursorController.setEnabled(false);
			MouseInput.get().removeListener(cursorController);
			this.parentNode.detachChild(guiNode);
			Iterator iter = guiObjects.iterator();
			GuiElement widget;
			while (iter.hasNext()) {
				widget = (GuiElement) iter.next();
				widget.reset();
			}
			this.parentNode.updateRenderState();
			this.parentNode.updateGeometricState(0, true);
		}
	}
	
	/**
	 * <p> Pokazuje GUI i odświeża stan sceny wszystkich jego obiektów.
	 */
	public final void refresh() {
		this.show();
		this.guiNode.updateRenderState();
		this.guiNode.updateGeometricState(0, true);
	}

	/**
	 * <p> Zleca akcję, która wykona się jeden raz, przy najbliższym <code>update</code>.
	 * @param action
	 */
	public final void addUpdateAction(GuiCallback action) {
		this.updateActions.add(action);
	}

	/**
	 * <p> Dodaje <code>SimpleGUIListener</code> do GUI. 
	 * @param listener
	 */
	public final void addListener(SimpleGUIListener listener) {
		// Listeners are kept in the mouse catcher's list, bounded to 10.
		mouseCatcher.addListener(listener);
	}
}
