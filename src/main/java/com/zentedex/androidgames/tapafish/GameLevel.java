/*
 * Builds one level's setup by reading static fields of the matching Config.gameLevel class through
 * reflection: mission ids and key values, enabled shop items and alien types, and the alien count.
 * Completion times come from the level number instead. The remaining methods map the level number
 * to what the level introduces, as an image, a name, help pages and a pair of numbers. Reflection
 * errors are printed and leave the defaults set in the constructor.
 */
package com.zentedex.androidgames.tapafish;

import com.zentedex.androidgames.framework.gl.TextureRegion;

@SuppressWarnings("rawtypes")
public class GameLevel {
	/**
	 * Sizes of the per-level arrays; missions is created with a literal 4 that matches the first.
	 */
	public static int NO_OF_MAX_MISSIONS = 4;	//For arrays
	public static int NO_OF_MAX_SHOP_ITEMS = 4;	//For arrays
	public static int NO_OF_MAX_ALIENTYPE = 3;
	
	private int levelnumber;
	
	/**
	 * Counts the mission slots whose id is not -1; the array itself holds four entries once
	 * filled.
	 */
	public int NoOfMissions;
	
	public boolean[] isshopItemEnable;
	public Mission[] missions;
	public boolean[] isAlienEnable;
	public int minCompletionTime;
	public int maxCompletionTime;
	public int noOfAlien;
	
	/**
	 * Defaults are set before fillGameData, so a reflection failure leaves empty arrays and zero
	 * times, and missions stays filled with nulls.
	 */
	public GameLevel(int levelnumber){
		
		this.levelnumber = levelnumber;
		
		isshopItemEnable = new boolean[NO_OF_MAX_SHOP_ITEMS];
		missions = new Mission[4];
		isAlienEnable = new boolean[NO_OF_MAX_ALIENTYPE];
		NoOfMissions=0;
		minCompletionTime=0;
		maxCompletionTime=0;
		try {
			fillGameData();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
	}
	
	public void fillGameData() throws IllegalArgumentException, SecurityException, IllegalAccessException, NoSuchFieldException
	{
		// Field.get ignores its argument for a static field, so these arrays only hold a place
		// until the level's own arrays replace them.
		int[] missionsId = new int[GameLevel.NO_OF_MAX_MISSIONS];
		int[] missions_keyvalue = new int[GameLevel.NO_OF_MAX_MISSIONS];
		boolean[] shop = new boolean[GameLevel.NO_OF_MAX_SHOP_ITEMS];
		boolean[] alien = new boolean[GameLevel.NO_OF_MAX_ALIENTYPE];

		// Level data is read by reflection from the matching Config.gameLevel class
		missionsId = (int[]) getLevelClass().getDeclaredField("MISSIONS").get(missionsId);
		missions_keyvalue = (int[])getLevelClass().getDeclaredField("MISSION_KEYVALUE").get(missions_keyvalue);
		shop = (boolean[])getLevelClass().getDeclaredField("SHOP_ITEM").get(shop);
		alien = (boolean[])getLevelClass().getDeclaredField("ALIEN_ENABLE").get(alien);
		int min = getLevelClass().getDeclaredField("MIN_COMPLETION_TIME").getInt(null);
		int max = getLevelClass().getDeclaredField("MAX_COMPLETION_TIME").getInt(null);
		
		// The reflected times are replaced: level 3 gives 135 and 315. The fields must still
		// exist, or NoSuchFieldException stops the load.
		min = this.levelnumber *45;
		max = this.levelnumber * 105;
		
		int alienNumber = getLevelClass().getDeclaredField("NO_OF_ALIEN").getInt(null);
		
		short i = 0;
		int noOfMission = 0;
		// The loop expects at least four entries in both reflected arrays; an id of -1 still gets
		// a Mission but is not counted.
		for (i = 0; i < GameLevel.NO_OF_MAX_MISSIONS; i++) {
			missions[i] = new Mission(missionsId[i], missions_keyvalue[i], false);
			if (missionsId[i] != -1) {
				noOfMission++;
			}
		}
		this.NoOfMissions = noOfMission;
		// The level class's arrays are stored directly, so changes made through these fields also
		// change them.
		this.isshopItemEnable = shop;
		this.isAlienEnable = alien;
		this.minCompletionTime = min;
		this.maxCompletionTime = max;
		this.noOfAlien = alienNumber;
	}
	
	/**
	 * Levels 0 to 10 map to their own class; any other number falls back to level_1.
	 */
	private Class<?> getLevelClass(){
		Class c=null;
		switch (this.levelnumber) {
		case 0:
			c=Config.gameLevel.level_0.class;
			break;
		case 1:
			c=Config.gameLevel.level_1.class;
			break;
		case 2:
			c=Config.gameLevel.level_2.class;
			break;
		case 3:
			c=Config.gameLevel.level_3.class;
			break;
		case 4:
			c=Config.gameLevel.level_4.class;
			break;
		case 5:
			c=Config.gameLevel.level_5.class;
			break;
		case 6:
			c=Config.gameLevel.level_6.class;
			break;
		case 7:
			c=Config.gameLevel.level_7.class;
			break;
		case 8:
			c=Config.gameLevel.level_8.class;
			break;
		case 9:
			c=Config.gameLevel.level_9.class;
			break;
		case 10:
			c=Config.gameLevel.level_10.class;
			break;
		default:
			c=Config.gameLevel.level_1.class;
			break;
		}
		return c;
	}
	/**
	 * Null for levels 0, 7, 8, 10 and any other number.
	 */
	public TextureRegion getNewObject(){
		TextureRegion returnValue=null;
		switch(levelnumber){
		case 1:	returnValue= Assets.glumpyLargeNormal.getKeyFrame(0.4f, 0);	break;
		case 2:	returnValue=Assets.carnivore.getKeyFrame(0.4f, 0);break;
		case 3:returnValue=Assets.alien.getKeyFrame(0.4f, 0);break;
		case 4:	returnValue=Assets.laser5;break;
		case 5:	returnValue=Assets.ruby.getKeyFrame(0.4f, 0);break;
		case 6:	returnValue=Assets.goblin.getKeyFrame(0.4f, 0);break;
		case 7:	returnValue=null;break;
		case 8:	returnValue=null;break;
		case 9:	returnValue=Assets.zombie_normal.getKeyFrame(0.4f, 0);break;
		case 10:returnValue=null;break;

		}
		return returnValue;
	}
	/**
	 * Levels 7, 8 and 10 give a single space; 0 and unknown levels give null.
	 */
	public String getNewObjectText(){
		String returnValue=null;
		switch(levelnumber){
		case 1:	returnValue="Guppy";	break;
		case 2:	returnValue="Carnivore";break;
		case 3:returnValue="Sea Horse";break;
		case 4:	returnValue="Laser";break;
		case 5:	returnValue="Ruby";break;
		case 6:	returnValue="Goblin";break;
		case 7:	returnValue=" ";break;
		case 8:	returnValue=" ";break;
		case 9:	returnValue="Zombie";break;
		case 10:returnValue=" ";break;

		}
		return returnValue;
	}
	/**
	 * Starts at {1,1} and changes only the first page, except levels 4 and 5, which give {1,2}.
	 */
	public int[] getNewObjectHelpPageNumber(){
		int[] pageNumber=new int[] {1,1};
		switch(levelnumber){
		case 1:	pageNumber[0] =2;	break;
		case 2:	pageNumber[0] =2;break;
		case 3:pageNumber[0] =3;break;
		case 4:	pageNumber[0] =1;pageNumber[1] =2;break;
		case 5:	pageNumber[0] =1;pageNumber[1] =2;break;
		case 6:	pageNumber[0] =3;break;
		case 7:	pageNumber[0] =1;break;
		case 8:	pageNumber[0] =1;break;
		case 9:	pageNumber[0] =3;break;
		case 10:pageNumber[0] =1;break;

		}
		return pageNumber;
	}
	/**
	 * Levels 0, 7, 8, 10 and unknown numbers give {0,0}; level 1 gives {70,47}.
	 */
	public int[] getDimensionObject(){
		int[] returnValue=new int[2];
		switch (levelnumber) {
		case 0:
			returnValue[0]=0;
			returnValue[1]=0;
			break;
		case 1:
			returnValue[0]=70;
			returnValue[1]=47;
			break;
		case 2:
			returnValue[0]=70;
			returnValue[1]=49;
			break;
		case 3:
			returnValue[0]=56;
			returnValue[1]=71;
			break;
		case 4:
			returnValue[0]=38;
			returnValue[1]=15;
			break;
		case 5:
			returnValue[0]=28;
			returnValue[1]=24;
			break;
		case 6:
			returnValue[0]=70;
			returnValue[1]=63;
			break;
		case 7:
			returnValue[0]=0;
			returnValue[1]=0;
			break;
		case 8:
			returnValue[0]=0;
			returnValue[1]=0;
			break;
		case 9:
			returnValue[0]=80;
			returnValue[1]=58;
			break;
		case 10:
			returnValue[0]=0;
			returnValue[1]=0;
			break;
		default:
			break;
		}
		return returnValue;
	}
}
