/*
 * Times the mermaid's singing and coin drops by counting calls. checkSinging counts idle calls up
 * to TIME_BETWEEN_SINGING, returns true for SINGING_TIME + 1 calls, then starts over.
 */
package com.zentedex.androidgames.tapafish.pets;

import com.zentedex.androidgames.tapafish.FishMotion;

/**
 * Mermaid class extends FishMotion and handles mermaid singing time
 * and coin drops while singing
 ***/

public class Mermaid extends FishMotion{
	
	private int singingLine = 0;
	private int singingTime = 0;
	
	private int coindropTime = 0;
	
	public Mermaid(float x, float y) {
		super(x, y, PetsConfig.mermaid.WIDTH, PetsConfig.mermaid.HEIGHT);
	}
	
	public boolean checkSinging(){
		boolean isMermaidSing = false;
		if (singingLine >= PetsConfig.mermaid.TIME_BETWEEN_SINGING && singingTime <= PetsConfig.mermaid.SINGING_TIME) {
			singingTime++;
			// coindropTime keeps its value between singing spells; with a drop time of 2 it goes
			// 1, then 2 (checkCoinDrop true), then 0, giving one drop every third singing call.
			if (coindropTime++ >= PetsConfig.mermaid.TIME_BETWEEN_COIN_DROP) {
				coindropTime = 0;
			} 		
			isMermaidSing = true;	
		} else {
			if (singingTime > PetsConfig.mermaid.SINGING_TIME) {
				singingLine = 0;
				singingTime = 0;
			}
			singingLine++;
		}
		return isMermaidSing;
	}
	
	public boolean checkCoinDrop() {
		return (coindropTime == PetsConfig.mermaid.TIME_BETWEEN_COIN_DROP);
	}

	
}
