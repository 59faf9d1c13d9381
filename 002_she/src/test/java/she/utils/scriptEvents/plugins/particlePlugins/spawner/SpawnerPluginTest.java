package she.utils.scriptEvents.plugins.particlePlugins.spawner;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.jme.scene.Node;

import she.utils.pool.ObjectPool;
import she.utils.scriptEvents.plugins.particlePlugins.Combustion;

public class SpawnerPluginTest {

	/**
	 * A spawner stopped while its combustion still burns, then started again: the pool hands out
	 * the same plugin, and its combustion must still burn out after the set duration.
	 */
	@Test
	public void aCombustionSpawnedAfterAStopStillBurnsOut() {
		ObjectPool combustions = new ObjectPool("combustions", 1) {
			public Object newInstance() {
				return new Combustion(new Node("combustion"));
			}
		};
		combustions.initialize();
		Node parent = new Node("parent");
		SpawnerPlugin spawner = new SpawnerPlugin(1);
		spawner.setPool(combustions);
		spawner.setParentNode(parent);
		spawner.setDuration(1f);

		spawner.setActive(true);
		spawner.update(0.5f);
		spawner.setActive(false);
		assertEquals(0, parent.getQuantity());

		spawner.setActive(true);
		spawner.update(0.5f);
		assertEquals(1, parent.getQuantity());
		spawner.update(0.6f);
		assertEquals(0, parent.getQuantity());
	}
}
