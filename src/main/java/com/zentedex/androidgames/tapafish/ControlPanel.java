/*
 * Fixed layout of the control panel: five item slots on one row at y 9.11, about two units apart,
 * with one shared item size.
 */
package com.zentedex.androidgames.tapafish;

import com.zentedex.androidgames.framework.util.Vector2;

import java.util.ArrayList;

public final class ControlPanel {
	
	
		public static int NO_OF_ITEMS = 5;
		
		public static float WIDTH=1.655f;
		public static float HEIGHT=1.47f;

	
		public static ArrayList<Vector2> item_positions;	
		

	    
	    /**
	     * Replaces the static list on every construction, so all readers see the slots built by
	     * the latest instance.
	     */
	    public ControlPanel(){
	    	// Position of Items in Control Panel
	    	item_positions = new ArrayList<Vector2>();

		item_positions.add(new Vector2(3.57f, 9.11f));
		item_positions.add(new Vector2(5.52f, 9.11f));
		item_positions.add(new Vector2(7.49f, 9.11f));
		item_positions.add(new Vector2(9.50f, 9.11f));
		item_positions.add(new Vector2(11.42f, 9.11f));
			    	
	    }
}
