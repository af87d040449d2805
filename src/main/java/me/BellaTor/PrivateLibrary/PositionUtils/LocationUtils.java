package me.BellaTor.PrivateLibrary.PositionUtils;

import java.util.ArrayList;
import java.util.Random;

import me.BellaTor.PrivateLibrary.Variables.MathUtils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

public class LocationUtils {
    /**
     * Returns the highest block at this column, looked up in the loaded world with the same name.
     * The block coordinates floor, so x = -0.5 maps to column -1.
     */
    public static Location getSafetyLocation(Location location){
        return Bukkit.getWorld(location.getWorld().getName()).getHighestBlockAt(location.getBlockX(), location.getBlockZ()).getLocation();
    }

    /**
     * Picks a random loaded world. Each coordinate is the product of two draws in [0,49] and
     * [0,119], so its size is 0..5831, and its sign is flipped half the time.
     */
    public static Location generateRandomLocation(){
        ArrayList<World> worlds = new ArrayList<>();
        for (int i = 0 ; i < Bukkit.getWorlds().size() ; i++)
            worlds.add(Bukkit.getWorlds().get(i));

        Random random = new Random();

        // nextInt throws IllegalArgumentException when no world is loaded.
        int index = random.nextInt(worlds.size());

        World world = worlds.get(index);
        double x = new Random().nextInt(50)* new Random().nextInt(120);
        double y = new Random().nextInt(50)* new Random().nextInt(120);
        double z = new Random().nextInt(50)* new Random().nextInt(120);

        if(Math.random() < 0.5){
            x = -x;
        }
        if(Math.random() < 0.5){
            y = -y;
        }
        if(Math.random() < 0.5){
            z = -z;
        }

        return new Location(world,x,y,z);
    }
    public static Location generateRandomLocation(World world){

        double x = new Random().nextInt(50)* new Random().nextInt(120);
        // y is a multiple of 6 from 0 to 462 (77 * 6) before the sign flip.
        double y = new Random().nextInt(78)*6;
        double z = new Random().nextInt(50)* new Random().nextInt(120);

        if(Math.random() < 0.5){
            x = -x;
        }
        if(Math.random() < 0.5){
            y = -y;
        }
        if(Math.random() < 0.5){
            z = -z;
        }

        return new Location(world,x,y,z);
    }
    public static Location generateRandomLocation(World world,int minX,int maxX,int minY,int maxY,int minZ,int maxZ){
        // Each bound pair goes to MathUtils.randomNumber and the result is cut to an int with
        // intValue.
        return new Location(world, MathUtils.randomNumber(minX,maxX).intValue(),MathUtils.randomNumber(minY,maxY).intValue(),MathUtils.randomNumber(minZ,maxZ).intValue());
    }

    /**
     * Compare locations
     *
     * @param l1 l1 to compare
     * @param l2 l2 to compare
     * @return true or false if inserted locations are the same
     */
    public static boolean isSameLocation(Location l1,Location l2){

        // Locations count as equal when the world names match ignoring case and they are in the
        // same block. Yaw and pitch are ignored. For example, 0.9 is in block 0 and -0.9 in -1.
        if(!l1.getWorld().getName().equalsIgnoreCase(l2.getWorld().getName())){
            return false;
        }
        if((l1.getBlockX() == l2.getBlockX()) && (l1.getBlockY() == l2.getBlockY()) && (l1.getBlockZ() == l2.getBlockZ())){
            return true;
        }
        return false;
    }
}
