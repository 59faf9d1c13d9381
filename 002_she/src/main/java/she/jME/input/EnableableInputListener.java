package she.jME.input;

import com.jme.input.KeyInputListener;
import com.jme.input.MouseInputListener;

/**
 * <p>Interfejs 'włączalnych' listenerów
 *
 */
public interface EnableableInputListener extends KeyInputListener, MouseInputListener{
	/**
	 * <p> Metoda pozwalająca na włączanie i wyłączanie listenera.
	 * @param value <code>true</code> jeśli listener ma być włączony
	 */
	public void setEnabled(boolean value);
}
