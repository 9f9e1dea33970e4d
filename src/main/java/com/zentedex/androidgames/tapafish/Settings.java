/*
 * Saves game progress to one text file, one value per line, and reads it back through the FileIO
 * wrapper. save writes the sound flag, tank item flags, tank purchase flags, pearl count, highest
 * level, current tank, three integer grids and two purchase flags, in that order, and load reads
 * them in exactly the same order. The two methods must change together, since a line added or
 * moved in one shifts every later value in the other. Both swallow I/O and parse errors, so
 * callers get no sign of failure.
 */
package com.zentedex.androidgames.tapafish;

import com.zentedex.androidgames.framework.FileIO;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Settings {
	/**
	 * Same relative name for reading and writing, so renaming it leaves earlier saves unread.
	 */
	public static final String file = ".tapafish";

	public static void load(FileIO files) {
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(files
					.readFile(file)));
			// Boolean.parseBoolean returns false for the null that readLine gives at end of file,
			// so a short file sets the remaining flags to false instead of failing.
			Config.gameAttribute.soundEnable = Boolean.parseBoolean(in.readLine());
			
			// Load Available Tank
			for (int i = 0; i < TankConfig.NO_OF_TANKS; i++) {
				for (int j = 0; j < TankConfig.NO_OF_MAX_OBJECTS; j++) {
					// Row-major order, tank first, matching the nested loops in save.
					TankConfig.tankItemsData[i][j] = Boolean.parseBoolean(in.readLine());
				}
			}
			
			// load purchseTank
			for (int i = 0; i < TankConfig.NO_OF_TANKS; i++) {
				TankConfig.isTankPurchased[i] = Boolean.parseBoolean(in.readLine());
			}
			
			// Integer.parseInt throws on a null or non-numeric line; the catch below then stops
			// loading, so fields already read keep their new values and the rest keep what they
			// held before.
			Config.gameAttribute.pearlCount = Integer.parseInt(in.readLine());
			Config.gameAttribute.maxlevelPlayed = Integer.parseInt(in.readLine());
			TankConfig.currentTankId = Integer.parseInt(in.readLine());
			
			// Pets Array
			for (int i = 0; i < Config.gameAttribute.petsIndex.length; i++) {
				// Each row's own length is used, so the grid shapes when loading must equal those
				// when saving or every later line lands in the wrong field.
				for (int j = 0; j < Config.gameAttribute.petsIndex[i].length; j++) {
					Config.gameAttribute.petsIndex[i][j] = Integer.parseInt(in.readLine());
				}
			}
			
			//Total Pet in Level
			for (int i = 0; i < Config.gameAttribute.petsInLevel.length; i++) {
				for (int j = 0; j < Config.gameAttribute.petsInLevel[i].length; j++) {
					Config.gameAttribute.petsInLevel[i][j] = Integer.parseInt(in.readLine());
				}
			}
			
			//User Data
			for (int i = 0; i < Config.gameAttribute.userData.length; i++) {
				for (int j = 0; j < Config.gameAttribute.userData[i].length; j++) {
					Config.gameAttribute.userData[i][j] = Integer.parseInt(in.readLine());
				}
			}			
			
			//in-app purchase load
			Config.inAppPurchase.isFullGame = Boolean.parseBoolean(in.readLine());
			// A file that ends before this line is not an error for boolean fields, but an earlier
			// integer line would already have stopped the load.
			Config.inAppPurchase.isFirstTime = Boolean.parseBoolean(in.readLine());
			
		} catch (IOException e) {
		} catch (NumberFormatException e) {
		} finally {
			// Runs whether reading succeeded or not, so the stream is released on every path.
			try {
				if (in != null) in.close();
			} catch (IOException e) {
			}
		}
	}

	public static void save(FileIO files) {
		BufferedWriter out = null;
		
		// update Arrays before closing to save it
		TankConfig.updateGameArrays();
		
		// TankConfig.updateGameArrays has already run above, so the arrays written below reflect
		// the live game state.
		try {
			out = new BufferedWriter(new OutputStreamWriter(files
					.writeFile(file)));
			out.write(Boolean.toString(Config.gameAttribute.soundEnable));
			// Every value ends with a newline because load consumes exactly one readLine per
			// value.
			out.write("\n");
			
			
			// Save Available Tank
			for (int i = 0; i < TankConfig.NO_OF_TANKS; i++) {
				for (int j = 0; j < TankConfig.NO_OF_MAX_OBJECTS; j++) {
					out.write(Boolean.toString(TankConfig.tankItemsData[i][j]));
					out.write("\n");
				}
			}
			
			// save purchseTank
			for (int i = 0; i < TankConfig.NO_OF_TANKS; i++) {
				out.write(Boolean.toString(TankConfig.isTankPurchased[i]));
				out.write("\n");
			}
			
			// Integers go in the same slots load parses them from, between the purchase flags and
			// the pet grid.
			out.write(Integer.toString(Config.gameAttribute.pearlCount));
			out.write("\n");
			out.write(Integer.toString(Config.gameAttribute.maxlevelPlayed));
			out.write("\n");
			out.write(Integer.toString(TankConfig.currentTankId));
			out.write("\n");
			
			//Pets array
			for (int i = 0; i < Config.gameAttribute.petsIndex.length; i++) {
				for (int j = 0; j < Config.gameAttribute.petsIndex[i].length; j++) {
					out.write(Integer.toString(Config.gameAttribute.petsIndex[i][j]));
					out.write("\n");
				}
			}
			
			//Total Pet in Level
			for (int i = 0; i < Config.gameAttribute.petsInLevel.length; i++) {
				for (int j = 0; j < Config.gameAttribute.petsInLevel[i].length; j++) {
					out.write(Integer.toString(Config.gameAttribute.petsInLevel[i][j]));
					out.write("\n");
				}
			}
			
			//User Data
			for (int i = 0; i < Config.gameAttribute.userData.length; i++) {
				for (int j = 0; j < Config.gameAttribute.userData[i].length; j++) {
					out.write(Integer.toString(Config.gameAttribute.userData[i][j]));
					out.write("\n");
				}
			}			
			
			// Written last, so a write that fails midway loses these first.
			out.write(Boolean.toString(Config.inAppPurchase.isFullGame));
			out.write("\n");
			out.write(Boolean.toString(Config.inAppPurchase.isFirstTime));
			out.write("\n");
			
		} catch (IOException e) {
		} finally {
			try {
				// Closing flushes the BufferedWriter; without it buffered lines might never reach
				// the file. A failed write still leaves a partly written file.
				if (out != null) out.close();
			} catch (IOException e) {
			}
		}
	}
}
