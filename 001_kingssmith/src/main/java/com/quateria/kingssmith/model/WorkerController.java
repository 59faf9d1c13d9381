/*
 * Drives worker-related actions for a GameModel. As a Callback, call() adds a bonus to the owner's
 * money, plays the "buy" sound and passes the same amount to access$200. The static
 * buildWorkerSequence returns a Timeline with one sub-queue per worker: activate, walk a curve
 * from the showcase to the workstation, then attach. These sub-queues are grouped to run side by
 * side, and the workstation is started after the group.
 */
package com.quateria.kingssmith.model;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.sprite.Showcase;
import com.quateria.kingssmith.model.sprite.Workstation;
import com.quateria.kingssmith.model.treadmill.Treadmill;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import she.jME.sound.SoundManager;
import she.utils.scriptEvents.Timeline;
import she.utils.scriptEvents.Callback;
import she.utils.scriptEvents.scripts.ScriptQueue;
import she.utils.scriptEvents.scripts.ScriptEvent;
import she.utils.scriptEvents.scripts.groups.AllGroup;
import she.utils.scriptEvents.plugins.position.curve.CurveMover;

public class WorkerController
	implements Callback
{
	private GameModel owner;


	WorkerController( GameModel aGameModel )
	{
		this.owner = aGameModel;
	}


	@Override
	public final void call()
	{
		// The bonus is access$100's value plus 5. If it returns 20, then 25 is added to the money
		// and the same 25 goes to access$200.
		int cashForward = GameModel.access$100( owner ) + 5;
		owner.addMoney( cashForward );

		SoundManager.getInstance( ).play( "buy" );

		GameModel.access$200( owner, cashForward );
	}


	public WorkerController( )
	{
	}


	/**
	 * Walks all workers in parallel from the showcase to the workstation,
	 * then starts the workstation.
	 *
	 * @return the task
	 */
	public static Timeline buildWorkerSequence(
		Showcase ws, List workers, Workstation origin )
	{
		ScriptQueue workers_g = new ScriptQueue( );
		AllGroup synch = new AllGroup( );

		for ( Iterator iter = workers.iterator( ); iter.hasNext( ); )
		{
			Treadmill worker = (Treadmill) iter.next( );
			ScriptQueue worker_g = new ScriptQueue( );

			ScriptEvent activateWorker = new WorkerStartWalkingTask( worker );
			worker_g.addEvent( "set worker walking", activateWorker, true );

			// Copied into an ArrayList because the fixed-size list from Arrays.asList would reject
			// the add calls below.
			List<Vector3f> workerWalkPoints = new ArrayList<Vector3f>( Arrays.asList(
				ws.randomJitter( ).getPath( origin ) ) );
			// Putting the showcase position first and the workstation position last makes the
			// curve start and end exactly at both sites. A 3-point jittered path becomes 5 points.
			workerWalkPoints.add( 0, ws.getPosition( ) );

			workerWalkPoints.add( origin.getPosition( ) );

			CurveMover workerAnim = new CurveMover( worker );
			workerAnim.setPoints( (Vector3f[]) workerWalkPoints.toArray( new Vector3f[0] ) );
			// A fixed speed means walk time grows with path length, so workers with longer
			// jittered paths arrive later.
			workerAnim.setSpeed( worker.getMaxSpeed( ) );

			worker_g.addEvent( "curveMoverWorker", workerAnim, true );

			ScriptEvent notifyBuilding = new WorkerAtWorkstationTask( origin, worker );
			worker_g.addEvent( "tell building that worker came ", notifyBuilding, true );

			synch.addChild( worker_g );

		}

		// The group is queued before the start event, so the workstation starts only after the
		// grouped worker sequences are done.
		workers_g.addEvent( "synchronizedMover", synch, true );

		SynchronizedWorkersTask synchWorkers = new SynchronizedWorkersTask( origin );
		workers_g.addEvent( "allWorkersAtBuilding", synchWorkers, true );

		return workers_g;
	}
}
