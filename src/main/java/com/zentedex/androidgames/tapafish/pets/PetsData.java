package com.zentedex.androidgames.tapafish.pets;

import com.zentedex.androidgames.tapafish.Config;

/**
 * Holds the shop or selection data for one pet, read from the matching PetsConfig class.
 */
public class PetsData 
{
	int id;
	String name ;
	int cost ;
	int imageId;
	boolean isSelected;

	/**
	 * Constructor
	 * @param petID - id of pet
	 */
	public PetsData(int petID)
	{
		// Static fields ignore the instance argument of Field.get, so this object is never read.
		String instance = new String(); 
		this.id								= petID;
		try 
		{
			this.name							= 
					(String)this.getPetConfigClass(petID).getDeclaredField("NAME").get(instance);
			// Every config class must declare a static int THUMB_ID, or NoSuchFieldException is
			// caught and imageId and cost stay 0.
			this.imageId						= this.getPetConfigClass(petID).getDeclaredField("THUMB_ID").getInt(null);
			this.cost							= this.getPetConfigClass(petID).getDeclaredField("PRICE").getInt(null);
			// Only three pet slots per level are checked. The loop returns on the first match, so
			// isSelected stays true.
			for(short i = 0 ;i < Config.gameAttribute.maximumPets ;i++)
			{
				// Level 0 has no petsIndex row, because gameLevel - 1 would be -1.
				if(Config.gameAttribute.gameLevel != 0)
				{
					if(Config.gameAttribute.petsIndex[Config.gameAttribute.gameLevel - 1][i] == petID)
					{
						this.isSelected				= true;
						return;
					}
					else 
					{
						this.isSelected				= false;
					}
				}
				else 
				{
					this.isSelected				= false;
				}
			}				
		} 
		catch (IllegalArgumentException e) 
		{ 
			e.printStackTrace(); 
		} 
		catch (SecurityException e) 
		{ 
			e.printStackTrace(); 
		} 
		catch (IllegalAccessException e) 
		{ 
			e.printStackTrace(); 
		} 
		catch (NoSuchFieldException e) 
		{ 
			e.printStackTrace(); 
		}
	}
	
	/**
	 * Method to provide the reference of the PetsConfig class corresponding to given petID
	 * @param petID
	 * @return - config class of the pet, snail config for unknown ids
	 */
	private Class<?> getPetConfigClass(int petID)
	{
		// Unknown ids fall through to the snail config, so they quietly get snail data.
		switch(petID)
		{
			case PetsConfig.OYSTER:
				return PetsConfig.oyster.class;
			case PetsConfig.SNAIL:
				return PetsConfig.snail.class;
			case PetsConfig.PIRANHA:
				return PetsConfig.piranha.class;
			case PetsConfig.MUMMA_GUPPY:
				return PetsConfig.mummaGuppy.class;
			case PetsConfig.SKELETON_FISH:
				return PetsConfig.skeletonFish.class;
			case PetsConfig.MERMAID:
				return PetsConfig.mermaid.class;
			case PetsConfig.CRAB:
				return PetsConfig.crab.class;
			case PetsConfig.ANGEL_FISH:
				return PetsConfig.angelFish.class;
			case PetsConfig.STAR_FISH:
				return PetsConfig.starFish.class;
			case PetsConfig.MOTHER_PIRANHA:
				return PetsConfig.motherPiranha.class;
		}
		return PetsConfig.snail.class;
		
	}
	
	/**
	 * Method to provide name of the pet
	 * @return - String
	 */
	public String getName()
	{
		return this.name;
	}

	/**
	 * Method to provide cost of the pet
	 * @return - int
	 */
	public int getCost()
	{
		return this.cost;
	}

	/**
	 * Method to provide the thumb of the pet
	 * @return - int
	 */
	public int getImageId()
	{
		return this.imageId;
	}

	/**
	 * Method to provide select status of the pet
	 * @return - boolean, true if present petID is selected
	 */
	public boolean isSelected()
	{
		return this.isSelected;
	}
	
	public void select(boolean select)
	{
		isSelected = select;
	}
	
}
