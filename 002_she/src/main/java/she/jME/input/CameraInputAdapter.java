package she.jME.input;

import com.jme.renderer.Camera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import she.IniSettings;

/**
 * Base listener that turns raw mouse and key events into map-unit press, double-click and drag
 * hooks for subclasses. Every event is dropped while disabled, and the final entry points cannot
 * be overridden.
 */
public abstract class CameraInputAdapter implements EnableableInputListener{
	/**
	 * Indexed directly by keyCode, so onKey accepts only codes 0 to 255; any other code throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private final boolean keysPressed[] = new boolean[256];               // trzyma mapę wciśniętych przycisków
	private final List pressedKeys = new ArrayList();
	private long lastLeftClickTime = 0;
	private long lastRightClickTime = 0;				// do obsługi podwójnego kliknięcia
	/**
	 * Milliseconds between two presses of the same button, measured from press to press rather
	 * than from release.
	 */
	private long doubleClickInterval = 200;					// interwał podwójnego kliknięcia
	/**
	 * Compared with a squared distance in map units, so 100 means the pointer must move 10 units
	 * from the press point.
	 */
	private long dragThreshold = 100;							// próg przekroczenia, po którym traktujemy to jako drag
	private boolean leftPressed = false;
	private boolean rightPressed = false;
	/**
	 * Integer.MIN_VALUE marks that no press is recorded; release resets the values to it.
	 */
	private int leftPressX = Integer.MIN_VALUE, leftPressY = Integer.MIN_VALUE;		// do obsługi dragowania
	private int rightPressX = Integer.MIN_VALUE, rightPressY = Integer.MIN_VALUE;
	private boolean leftDragging = false;			// dragowanie pokazuje nam, że lewy przycisk jest wciśnięty i mysz się poruszyła
	private boolean rightDragging = false;			// analogicznie

	private int centerX, centerY;

	private float scaleX, scaleY;		// skale do przeliczania pozycji myszy

	private boolean enabled = true;

	private Camera camera;
	
	/**
	 * <p>Tworzy EnableableListaner
	 */
	public CameraInputAdapter() {
		// Read only here, so a resolution changed later in IniSettings is not seen by this
		// instance.
		centerX = IniSettings.getInstance().getResolutionX() / 2;
		centerY = IniSettings.getInstance().getResolutionY() / 2;
	}

	@Override
	public final void setEnabled(boolean enabled) {
		if (this.enabled == enabled) {
			return;
		}
		this.enabled = enabled;
		if (!this.enabled) {
			leftPressed = rightPressed = leftDragging = rightDragging = false;
			leftPressX = leftPressY = rightPressX = rightPressY = Integer.MIN_VALUE;
			this.onDisable();
		}
	}
	
	/**
	 * <p>Metoda sprawdza status <code>enabled</code>  
	 * @return
	 */
	public final boolean isEnabled() {
		return this.enabled;
	}
	
	/**
	 * <p> Metoda wywoływana przy zmianie statusu <code>enabled</code> na 
	 * <code>false</code>. Należy ją przesłonić, gdy chcemy zrobić jakieś czynności
	 * po wyłączeniu listenera.
	 */
	protected void onDisable() {
		
	}

	/**
	 * Camera must be non-null. Scale is frustum width over screen width: a frustum of -400..400 on
	 * 800 px gives 1.0 unit per pixel, 1600 wide gives 2.0. Before this call both scales are 0, so
	 * every converted position and movement is 0.
	 */
	public final void setCamera(Camera camera) {
		this.camera = camera;

		float maxX, maxY;		// przeliczenie współrzędnych myszy na jednostki mapy
		maxX = Math.abs(this.camera.getFrustumLeft() - this.camera.getFrustumRight());
		maxY = Math.abs(this.camera.getFrustumTop() - this.camera.getFrustumBottom());

		this.scaleX = maxX / IniSettings.getInstance().getResolutionX();
		this.scaleY = maxY / IniSettings.getInstance().getResolutionY();
	}

	/**
	 * Squared so no square root is needed; compare it with a squared threshold. Differences above
	 * about 46340 overflow int.
	 */
	private static int squaredDistance(int startX, int startY, int eX, int eY) {
		return (startX - eX) * (startX - eX) + (startY - eY) * (startY - eY);
	}

	@Override
	public final void onMove(int dx, int dy, int x, int y) {
		if (!enabled) {
			return;
		}

		// przelicznik pikseli okna na jednostki mapy
		int camOffsetX = 0;
		int camOffsetY = 0;
		if (this.camera != null) {
			// Location is truncated to int and added in map units, after scaling.
			camOffsetX = (int) this.camera.getLocation().x;
			camOffsetY = (int) this.camera.getLocation().y;
		}

		int tX, tY;

		// The screen centre maps to 0: with 800 px width, scale 1 and camera at x 0, x = 500 gives
		// tX = 100. The cast truncates toward zero.
		tX = (int) ((x - centerX) * scaleX + camOffsetX);
		tY = (int) ((y - centerY) * scaleY + camOffsetY);

		// Rounded, unlike the truncated positions, so moveX can differ by one from the change in
		// tX between events.
		int moveX = Math.round(dx * scaleX);			// o ile myszka rzeczywiście poruszyła się na mapie
		int moveY = Math.round(dy * scaleY);

		// Hover handling runs before any drag hook for the same event.
		onMouseMove(tX, tY, moveX, moveY);

		if (leftPressed) {
			if (leftDragging) { // jeśli przycisk jest wciśnięty i jeśli moveDistance jest dostateczne duże - to znaczy że dragujemy
				onLeftDrag(leftPressX, leftPressY, tX, tY, moveX, moveY);
			} else {
				// A drag begins only once the pointer is far enough from the press point; drag
				// start and the first drag then fire in this same event, both with the press point
				// as start.
				int moveDistance = squaredDistance(leftPressX, leftPressY, tX, tY);
				if (moveDistance >= dragThreshold) {
					leftDragging = true;
					onLeftDragStart(leftPressX, leftPressY);
					onLeftDrag(leftPressX, leftPressY, tX, tY, moveX, moveY);
				}
			}
		}

		if (rightPressed) {
			if (rightDragging) { // jeśli przycisk jest wciśnięty i jeśli moveDistance jest dostateczne duże - to znaczy że dragujemy
				onRightDrag(rightPressX, rightPressY, tX, tY, moveX, moveY);
			} else {
				int moveDistance = squaredDistance(rightPressX, rightPressY, tX, tY);
				if (moveDistance >= dragThreshold) {
					rightDragging = true;
					onRightDragStart(rightPressX, rightPressY);
					onRightDrag(rightPressX, rightPressY, tX, tY, moveX, moveY);
				}
			}
		}
	}

	@Override
	public final void onWheel(int dw, int x, int y) {
		 if (!enabled) {
				return;
			}
	}

	@Override
	public final void onButton(int button, boolean pressed, int x, int y) {
		if (!enabled) {
			return;
		}

		// przelicznik pikseli okna na jednostki mapy
		int camOffsetX = 0;
		int camOffsetY = 0;
		if (this.camera != null) {
			camOffsetX = (int) this.camera.getLocation().x;
			camOffsetY = (int) this.camera.getLocation().y;
		}

		if(button == 0) {
			if(pressed) {
				leftPressed = true;
				// trzeba zapisać startową postycję myszy - wykorzysta jako parametr przy dragowaniu
				leftPressX = (int) ((x - centerX) * scaleX + camOffsetX);
				leftPressY = (int) ((y - centerY) * scaleY + camOffsetY);

				long time = System.currentTimeMillis();		// obsługa podwójnego kliknięcia
				// onLeftPress always fires, and a double click follows it. The time is stored on
				// every press, so three quick presses give two double clicks.
				if((time - lastLeftClickTime) < doubleClickInterval) {
					onLeftPress((int) ((x - centerX) * scaleX + camOffsetX), (int) ((y - centerY) * scaleY + camOffsetY));		// trzeba wywołać onPress
					onLeftDoubleClick((int) ((x - centerX) * scaleX + camOffsetX), (int) ((y - centerY) * scaleY + camOffsetY));
				} else {
					onLeftPress((int) ((x - centerX) * scaleX + camOffsetX), (int) ((y - centerY) * scaleY + camOffsetY));
				}
				lastLeftClickTime = time;
			} else {
				// przycisk właśnie został puszczony, ale uwaga - jeśli trzymamy go i poruszyliam mysz i wypuściliśmy, to traktujemy to jako koniec dragowania
				onLeftRelease((int) ((x - centerX) * scaleX + camOffsetX), (int) ((y - centerY) * scaleY + camOffsetY));
				if (leftDragging) {
					leftDragging = false;
					onLeftDragEnd(leftPressX, leftPressY, (int) ((x - centerX) * scaleX + camOffsetX), (int) ((y - centerY) * scaleY + camOffsetY));
				}
				leftPressed = false;
				leftPressX = Integer.MIN_VALUE;
				leftPressY = Integer.MIN_VALUE;
			}
		}

		if(button == 1) {
			if(pressed) {
				rightPressed = true;
				rightPressX = (int) ((x - centerX) * scaleX + camOffsetX);
				rightPressY = (int) ((y - centerY) * scaleY + camOffsetY);

				long time = System.currentTimeMillis();
				if((time - lastRightClickTime) < doubleClickInterval) {
					onRightPress((int) ((x - centerX) * scaleX + camOffsetX), (int) ((y - centerY) * scaleY + camOffsetY));
					onRightDoubleClick((int) ((x - centerX) * scaleX + camOffsetX), (int) ((y - centerY) * scaleY + camOffsetY));
				} else {
					onRightPress((int) ((x - centerX) * scaleX + camOffsetX), (int) ((y - centerY) * scaleY + camOffsetY));
				}
				lastRightClickTime = time;
			} else {
				onRightRelease();
				if (rightDragging) {
					rightDragging = false;
					onRightDragEnd(rightPressX, rightPressY, (int) ((x - centerX) * scaleX + camOffsetX), (int) ((y - centerY) * scaleY + camOffsetY));
				}
				rightPressed = false;
				rightPressX = Integer.MIN_VALUE;
				rightPressY = Integer.MIN_VALUE;
			}
		}

	}

	@Override
	public final void onKey(char character, int keyCode, boolean pressed) {
		if (!enabled) {
			return;
		}
		if(pressed) {
			this.keysPressed[keyCode] = true;
			// Repeated presses without a release add duplicate entries, and a release removes only
			// one.
			pressedKeys.add(keyCode);
			onKeyDown(character, keyCode);
		} else {
			this.keysPressed[keyCode] = false;
			// Boxing selects List.remove(Object); passing the int would remove by index instead.
			pressedKeys.remove(new Integer(keyCode));
		}
	}

	/**
	 * <p>Metoda sprawdza, czy lewy przycisk myszy jest wciśnięty.
	 * Uwaga - jest to metoda protected, więc nie widać jej z zewnątrz pakietu, ale z klas pochodnych
	 * @return
	 */
	protected final boolean isLeftPressed() {
		return leftPressed;
	}

	/**
	 * <p>Metoda sprawdza, czy prawy przycisk myszy jest wciśnięty.
	 * Uwaga - jest to metoda protected, więc nie widać jej z zewnątrz pakietu, ale z klas pochodnych
	 * @return
	 */
	protected final boolean isRightPressed() {
		return rightPressed;
	}

	/**
	 * onUpdate runs only while enabled.
	 */
	public final void update(float t) {
		 if (!enabled) {
				return;
			}
		 if (pressedKeys.size() > 0) {
			 Collections.unmodifiableList(pressedKeys);
		 }
		 onUpdate(t);
	}

	/**
	 * <p>Metoda wywoływana przy każdym wywołaniu <code>update()</code>, o ile listener jest włączony.
	 * @param t czas od ostatniego wywołania
	 */
	protected void onUpdate(float t) {

	}

	 /**
	 * <p>Metoda wywoływana w momencie wciśnięcia klawisza. Nie powinna być wykorzystywana
	 * do rozwiązywania zwiążanych z tym interakcji. Przesłonięcie jej jest dopuszczalne, jej rolą
	 * jest raczej informowanie o tym co się stało.
	 * @param character
	 * @param keyCode
	 */
	protected void onKeyDown(char character, int keyCode) {

	}

	/**
	 * <p>Metoda wywoływana w momencie wciśnięcia lewego przycisku myszy. Nie powinna być wykorzystywana
	 * do rozwiązywania zwiążanych z tym interakcji. Przesłonięcie jej jest dopuszczalne, jej rolą
	 * jest raczej informowanie o tym co się stało.
	 * @param x
	 * @param y
	 */
	protected void onLeftPress(int x, int y) {

	}

	/**
	 * <p>Metoda wywoływana w momencie wypuszczenia lewego przycisku myszy. Nie powinna być wykorzystywana
	 * do rozwiązywania zwiążanych z tym interakcji. Przesłonięcie jej jest dopuszczalne, jej rolą
	 * jest raczej informowanie o tym co się stało.
	 * @param x
	 * @param y
	 */
	protected void onLeftRelease(int x, int y) {

	}

	/**
	 * <p>Metoda wywoływana w momencie wciśnięcia prawego przycisku myszy. Nie powinna być wykorzystywana
	 * do rozwiązywania zwiążanych z tym interakcji. Przesłonięcie jej jest dopuszczalne, jej rolą
	 * jest raczej informowanie o tym co się stało.
	 * @param x
	 * @param y
	 */
	protected void onRightPress(int x, int y) {

	}

	/**
	 * <p>Metoda wywoływana w momencie wypuszczenia prawego przycisku myszy. Nie powinna być wykorzystywana
	 * do rozwiązywania zwiążanych z tym interakcji. Przesłonięcie jej jest dopuszczalne, jej rolą
	 * jest raczej informowanie o tym co się stało.
	 */
	protected void onRightRelease() {

	}

	/**
	 * <p>Metoda wywoływana w momencie dwukrotnego kliknięcia lewego przycisku myszy. Nie powinna być wykorzystywana
	 * do rozwiązywania zwiążanych z tym interakcji. Przesłonięcie jej jest dopuszczalne, jej rolą
	 * jest raczej informowanie o tym co się stało.
	 * @param x
	 * @param y
	 */
	protected void onLeftDoubleClick(int x, int y) {

	}

	/**
	 * <p>Metoda wywoływana w momencie dwukrotnego kliknięcia prawego przycisku myszy. Nie powinna być wykorzystywana
	 * do rozwiązywania zwiążanych z tym interakcji. Przesłonięcie jej jest dopuszczalne, jej rolą
	 * jest raczej informowanie o tym co się stało.
	 * @param x
	 * @param y
	 */
	protected void onRightDoubleClick(int x, int y) {

	}

	/**
	 * <p>Metoda wywoływana w momencie dragowania - a więc trzymania wciśniętego lewego przycisku myszy i poruszania nią. Nie powinna być wykorzystywana
	 * do rozwiązywania zwiążanych z tym interakcji.
	 * @param startX
	 * @param startY
	 * @param x
	 * @param y
	 * @param dx
	 * @param dy
	 */
	protected void onLeftDrag(int startX, int startY, int x, int y, int dx, int dy) {

	}

	/**
	 * <p>Metoda wywoływana w momencie dragowania - a więc trzymania wciśniętego prawego przycisku myszy i poruszania nią. Nie powinna być wykorzystywana
	 * do rozwiązywania zwiążanych z tym interakcji.
	 * @param startX
	 * @param startY
	 * @param x
	 * @param y
	 * @param dx
	 * @param dy
	 */
	protected void onRightDrag(int startX, int startY, int x, int y, int dx, int dy) {

	}

	/**
	 * <p>Metoda wywoływana w momencie zakończenia dragowania lewym przyciskiem. Nie powinna być wykorzystywana
	 * do rozwiązywania zwiążanych z tym interakcji. Przesłonięcie jej jest dopuszczalne, jej rolą
	 * jest raczej informowanie o tym co się stało.
	 * @param startX
	 * @param startY
	 * @param x
	 * @param y
	 */
	protected void onLeftDragEnd(int startX, int startY, int x, int y) {

	}

	/**
	 * <p>Metoda wywoływana w momencie zakończenia dragowania prawym przyciskiem. Nie powinna być wykorzystywana
	 * do rozwiązywania zwiążanych z tym interakcji.
	 * @param startX
	 * @param startY
	 * @param x
	 * @param y
	 */
	protected void onRightDragEnd(int startX, int startY, int x, int y) {

	}

	/**
	 * <p>Metoda wywoływana w momencie poruszenia myszą. Nie powina być wykorzystywana
	 * do rozwiązywania zwiążanych z tym interakcji.
	 * @param x
	 * @param y
	 * @param dx
	 * @param dy
	 */
	protected void onMouseMove(int x, int y, int dx, int dy) {

	}

	/**
	 * <p>Metoda wywoływana w momencie pierwszego poruszenia myszy podczas dragowania (lewy przycisk). Nie powinna być wykorzystywana
	 * do rozwiązywania zwiążanych z tym interakcji. Przesłonięcie jej jest dopuszczalne, jej rolą
	 * jest raczej informowanie o tym co się stało.
	 * @param x
	 * @param y
	 */
	 protected void onLeftDragStart(int x, int y) {

	}

	/**
	 * <p>Metoda wywoływana w momencie pierwszego poruszenia myszy podczas dragowania (prawy przycisk). Nie powinna być wykorzystywana
	 * do rozwiązywania zwiążanych z tym interakcji. Przesłonięcie jej jest dopuszczalne, jej rolą
	 * jest raczej informowanie o tym co się stało.
	 * @param x
	 * @param y
	 */
	protected void onRightDragStart(int x, int y) {

	}

}
