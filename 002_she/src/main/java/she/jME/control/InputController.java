package she.jME.control;

import she.jME.input.CameraInputAdapter;

/**
 * <p> Listener wejścia, do którego rejestruje się widoki. Każdy zarejestrowany widok
 * trafia do <code>onViewAdded</code>, gdzie klasa pochodna podpina do niego swoje listenery.
 *
 * @param <V> typ rejestrowanych widoków
 */
public abstract class InputController<V> extends CameraInputAdapter {

	/**
	 * <p> Rejestruje widok w kontrolerze.
	 * @param view
	 */
	public final void register(V view) {
		onViewAdded(view);
	}

	/**
	 * <p> Metoda wywoływana dla każdego widoku przekazanego do <code>register</code>.
	 * @param view
	 */
	public abstract void onViewAdded(V view);

}
