/*
 * Callback that AbstractTransformer.notifyListeners invokes when a transformer's run ends.
 */
package she.jME.transformers;

public interface TransformListener 
{
	public void onTransformFinished();
}
