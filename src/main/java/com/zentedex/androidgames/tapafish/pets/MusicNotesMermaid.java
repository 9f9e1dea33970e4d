package com.zentedex.androidgames.tapafish.pets;

import com.zentedex.androidgames.tapafish.Bubble;

/**
 * MusicNotesMermaid class extends Bubble and handle music notes of Mermaid
 * when she starts singing, also handle its movement
 ***/

public class MusicNotesMermaid extends Bubble{
	/**
	 * Music notes reuse Bubble movement with a fixed size of 0.6.
	 */
	public MusicNotesMermaid(float x, float y, int levelOfComplete) {
		super(x, y, PetsConfig.mermaid.NOTES_WIDTH, PetsConfig.mermaid.NOTES_HEIGHT, levelOfComplete);
	}
}
