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
import she.utils.scriptEvents.ScriptEvent;
import she.utils.scriptEvents.TimerCallback;
import she.utils.scriptEvents.events.EventSequence;
import she.utils.scriptEvents.events.InstantEvent;
import she.utils.scriptEvents.events.parallel.ParallelEvents;
import she.utils.scriptEvents.plugins.movement.curve.CurveMover;

public class WorkerController
	implements TimerCallback
{
	private GameModel owner;


	WorkerController( GameModel aGameModel )
	{
		this.owner = aGameModel;
	}


	@Override
	public final void onTimer()
	{
		// The amount is maxWorkers + 5. With 3 max workers, 8 is added and then 8 is passed to
		// buyWorkers.
		int cashForward = owner.maxWorkers + 5;
		owner.addMoney( cashForward );

		SoundManager.getInstance( ).play( "buy" );

		owner.buyWorkers( cashForward );
	}


	/**
	 * Leaves owner null, so onTimer must not run on an instance made this way.
	 */
	public WorkerController( )
	{
	}


	/**
	 * Walks all workers in parallel from the showcase to the workstation,
	 * then starts the workstation.
	 *
	 * @return the task
	 */
	public static ScriptEvent buildWorkerSequence(
		Showcase ws, List workers, Workstation origin )
	{
		EventSequence workers_g = new EventSequence( );
		ParallelEvents synch = new ParallelEvents( );

		for ( Iterator iter = workers.iterator( ); iter.hasNext( ); )
		{
			Treadmill worker = (Treadmill) iter.next( );
			EventSequence worker_g = new EventSequence( );

			InstantEvent activateWorker = new WorkerStartWalkingTask( worker );
			worker_g.add( "set worker walking", activateWorker, true );

			// Copied into an ArrayList because Arrays.asList is fixed-size, and the add calls
			// below would throw.
			List<Vector3f> workerWalkPoints = new ArrayList<Vector3f>( Arrays.asList(
				ws.randomJitter( ).pathTo( origin ) ) );
			// The path begins at the showcase and ends at the workstation position.
			workerWalkPoints.add( 0, ws.getPosition( ) );

			workerWalkPoints.add( origin.getPosition( ) );

			CurveMover workerAnim = new CurveMover( worker );
			workerAnim.setPoints( (Vector3f[]) workerWalkPoints.toArray( new Vector3f[0] ) );
			workerAnim.setSpeed( worker.getSpeed( ) );

			worker_g.add( "curveMoverWorker", workerAnim, true );

			InstantEvent notifyBuilding = new WorkerAtWorkstationTask( origin, worker );
			worker_g.add( "tell building that worker came ", notifyBuilding, true );

			synch.add( worker_g );

		}

		workers_g.add( "synchronizedMover", synch, true );

		// Queued after the parallel block. With an empty worker list it is still queued.
		SynchronizedWorkersTask synchWorkers = new SynchronizedWorkersTask( origin );
		workers_g.add( "allWorkersAtBuilding", synchWorkers, true );

		return workers_g;
	}
}
