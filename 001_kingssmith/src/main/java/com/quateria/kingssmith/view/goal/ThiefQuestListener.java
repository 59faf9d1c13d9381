/*
 * DelayCompleteCallback notifies this once a panel's dialog sequence has finished.
 */
package com.quateria.kingssmith.view.goal;

public interface ThiefQuestListener
{
	void onThiefQuest();
}
