/*
 * Routes mouse events, already converted by the base adapter into map units, to GUI elements found
 * by ray-picking under the scene root. onMouseMove tracks which element is hovered, while each
 * press picks and stores the pressed element that later drag-start, drag and drag-end callbacks
 * act on; releases act on the hovered element instead. setSceneRoot must be called before any
 * mouse event, because every pick walks sceneRoot, and setCursor lets the cursor image be skipped.
 * Registered SimpleGUIListener objects are invoked only from a right press that hits an element.
 */
package she.jME.simpleGUI;

import com.jme.intersection.BoundingPickResults;
import com.jme.intersection.PickResults;
import com.jme.math.Ray;
import com.jme.math.Vector3f;
import com.jme.scene.Geometry;
import com.jme.scene.Node;
import com.jme.util.export.Savable;

import java.util.List;

import she.jME.input.CameraInputAdapter;
import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widgets.GuiImage;
import she.jME.simpleGUI.widgets.SavableWeakRef;
import she.utils.NamedList;

/**
 * <p>Klasa odpowiedzialna za rozważania zwiążane z myszą
 *
 */
public final class MouseCatcher extends CameraInputAdapter {
	/**
	 * Capacity 10 is passed to NamedList. Only onRightPress calls these listeners.
	 */
	private List listeners = new NamedList("MouseCatcher - ISimpleGUIListeners", 10);
	/**
	 * hoveredObject follows the pointer; pressedObject is overwritten on every press, with null on
	 * a miss, and stays until the next press, so drags keep addressing the element hit at press
	 * time.
	 */
	private GuiElement hoveredObject, pressedObject;
	private Node sceneRoot;
	private GuiImage cursor; 

	public final void addListener(SimpleGUIListener listener) {
		this.listeners.add(listener);
	}
	
	private void notifyHoverEnter(GuiElement object) {
		for (Object listener : listeners) {
			// Bazowo nie robi nic
		}
	}
	
	private void notifyHoverExit(GuiElement object) {
		for (Object listener : listeners) {
			// Bazowo nic nie robi
		}
	}
	
	/**
	 * <p>Setter dla cursora
	 * @param cursor
	 */
	public final void setCursor(GuiImage cursor) {
		this.cursor = cursor;
	}
	
	/**
	 * <p>Setter ze wskaźnikiem na root scenegraf
	 * @param sceneRoot
	 */
	public final void setSceneRoot(Node sceneRoot) {
		this.sceneRoot = sceneRoot;
	}
	
	@Override
	protected final void onDisable() {
		// A hidden GUI leaves its hovered object, so a release after it is shown again confirms nothing.
		if (hoveredObject != null) {
			hoveredObject.onTap();
			hoveredObject = null;
		}
	}

	@Override
	protected final void onLeftPress(int x, int y) {
		// On a double click the base adapter calls this before onLeftDoubleClick, so pressedObject
		// is always refreshed first.
		pressedObject = this.pickObject(x, y);
		
		if (pressedObject != null) {
			pressedObject.onClick(x, y);
			
		} else {
			return;
		}
		
		for (Object listener : listeners) {
		}
	}
 
	@Override
	protected final void onRightPress(int x, int y) {
		pressedObject = this.pickObject(x, y);
		
		if (pressedObject != null) {
			pressedObject.onDrag(x, y);
		} else {
			return;
		}
		
		// The list is stored raw, but addListener only accepts SimpleGUIListener, which makes this
		// cast hold for each entry.
		for (SimpleGUIListener listener : (List<SimpleGUIListener>) listeners) {
			listener.onActivate();
		}
	}
	
	@Override
	protected final void onLeftRelease(int x, int y) {
		// Uses hoveredObject, not pressedObject, so pressing on element A and releasing over B
		// confirms B; releasing over empty space does nothing.
		if (hoveredObject != null) {
			hoveredObject.onConfirm();
		} else {
			return;
		}
		for (Object listener : listeners) {
			
		}
	}
	
	@Override
	protected final void onRightRelease() {
		if (hoveredObject != null) {
			hoveredObject.onCancel();
		} else {
			return;
		}
		for (Object listener : listeners) {
			
		}
	}
	
	@Override
	protected final void onMouseMove(int x, int y, int dx, int dy) {
		// Three cases: nothing under the pointer clears the hover, the same element gets
		// onRegionPress with map-unit deltas, a new element replaces the old one. Example: moving
		// from A onto B calls A.onTap, notifies exit for A, stores B and calls B.onFocus.
		GuiElement temp;
		temp = this.pickObject(x, y);
		
		if (temp == null) {
			if(hoveredObject != null) {
				hoveredObject.onTap();
				this.notifyHoverExit(hoveredObject);
				hoveredObject = null;
			} else {
				return;
			}
		} else if (temp.equals(hoveredObject)) {
			hoveredObject.onRegionPress(x, y, dx, dy);
			for (Object listener : listeners) {
			}
		} else {
			if (hoveredObject != null) {
				hoveredObject.onTap();
				this.notifyHoverExit(hoveredObject);
			}
			hoveredObject = temp;
			hoveredObject.onFocus();
			this.notifyHoverEnter(hoveredObject);
		}
	}
	
	/**
	 * Reached only once the squared distance from the press point has met the base threshold of
	 * 100, about 10 map units.
	 */
	@Override
	protected final void onLeftDrag(int startX, int startY, int x, int y, int dx,
			int dy) {
		if (pressedObject != null) {
			pressedObject.onLayoutMove(startX, startY, x, y, dx, dy);
		} else {
			return;
		}
		for (Object listener : listeners) {
		}
	}
	
	@Override
	protected final void onRightDrag(int startX, int startY, int x, int y, int dx,
			int dy) {
		if (pressedObject != null) {
			pressedObject.onLayoutDrag(startX, startY, x, y, dx, dy);
		} else {
			return;
		}
		for (Object listener : listeners) {
		}
	}

	@Override
	protected final void onLeftDragEnd(int startX, int startY, int x, int y) {
		if (pressedObject != null) {
			pressedObject.onRegionMove(startX, startY, x, y);
		} else {
			return;
		}
		for (Object listener : listeners) {
		}
	}
	
	@Override
	protected final void onRightDragEnd(int startX, int startY, int x, int y) {
		if (pressedObject != null) {
			pressedObject.onRegionDrag(startX, startY, x, y);
		} else {
			return;
		}
		for (Object listener : listeners) {
			
		}
	}
	
	@Override
	protected final void onLeftDragStart(int x, int y) {

		if (pressedObject != null) {
			pressedObject.onEnter(x, y);
		} else {
			return;
		}
		for (Object listener : listeners) {
		}
	}
	
	@Override
	protected final void onRightDragStart(int x, int y) {
		if (pressedObject != null) {
			pressedObject.onLeave(x, y);
		} else {
			return;
		}
		for (Object listener : listeners) {
		}
	}
	
	@Override
	protected final void onLeftDoubleClick(int x, int y) {
		GuiElement temp;
		temp = this.pickObject(x, y);
		if (temp != null) {
			temp.onPress(x, y);
		} else {
			return;
		}
		for (Object listener : listeners) {
		}
	}
	
	@Override
	protected final void onRightDoubleClick(int x, int y) {
		GuiElement temp;
		temp = this.pickObject(x, y);
		if (temp != null) {
			temp.onRelease(x, y);
		} else {
			return;
		}
		for (Object listener : listeners) {

		}
	}

	@Override
	protected final void onUpdate(float t) {
		// Runs on every update, so onBlur and onDismiss repeat each frame for as long as a button
		// is held over a hovered element.
		if (this.hoveredObject != null) {
			if (this.isLeftPressed()) {
				this.hoveredObject.onBlur();
				for (Object listener : listeners) {

				}
			}
			if (this.isRightPressed()) {
				this.hoveredObject.onDismiss();
				for (Object listener : listeners) {

				}
			}
		}
	}

	private GuiElement pickObject (int x, int y) {
		Ray pickRay;
		// The ray starts at z 1000 and points along negative z, so only x and y of the map-unit
		// position choose what is hit.
		pickRay = new Ray(new Vector3f(x, y, 1000), new Vector3f(0, 0, -1));
		PickResults pResults = new BoundingPickResults();
		// Results are checked by distance, so the loop meets nearer bounding hits first and
		// returns the first pickable element.
		pResults.setCheckDistance(true);
		pResults.clear();
		sceneRoot.findPick(pickRay, pResults);
		for (int i = 0; i < pResults.getNumber(); i ++) {
			Geometry g = pResults.getPickData(i).getTargetMesh();
			// kursor nie jest brany pod uwagę przy wybieraniu obiektu
			if (hasGuiObject(g) && getGuiObject(g).equals(cursor)) {
				// Skipping the cursor image keeps the soft cursor, which sits under the pointer,
				// from hiding the element beneath it.
				continue;
			}
			if (hasGuiObject(g)) {
				GuiElement target = getGuiObject(g);
				if (target.isPickable()) {
					return target;
				}
			}
		}
		return null;
	}
	private static boolean hasGuiObject(Geometry geom) {
		Savable object;
		// An element is linked to its geometry through this user-data key holding a
		// SavableWeakRef; geometry without it is ignored by picking.
		object = geom.getUserData("ISimpleGUIObject");
		if (object != null && object instanceof SavableWeakRef) {
			return true;
		} else {
			return false;
		}
	}
	
	private static GuiElement getGuiObject(Geometry geom) {
		return 
		(GuiElement)
		((SavableWeakRef)geom.getUserData("ISimpleGUIObject")).get();
	}
	
	}
