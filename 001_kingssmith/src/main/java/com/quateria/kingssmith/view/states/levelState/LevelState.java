/*
 * Declares the five-chapter enum nested in the LevelState interface.
 */
package com.quateria.kingssmith.view.states.levelState;

public interface LevelState {
	enum CHAPTER {
	CHAPTER_1,
	CHAPTER_2,
	CHAPTER_3,
	CHAPTER_4,
	CHAPTER_5;
}
}
