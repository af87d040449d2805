/*
 * Creates, loads and edits plugin files, mostly as YAML through YamlConfiguration. Defaults come
 * from same-named resources in the plugin jar and are copied only when the file is missing. Each
 * write call loads the whole file, sets one path and saves it back, so no configuration is kept
 * between calls.
 */
package me.BellaTor.PrivateLibrary.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class FileUtils {
    public static void createSimpleFile(Plugin plugin, String nome, boolean override){

        createSimpleFile(plugin, plugin.getDataFolder().getPath(), nome, override, false);

    }

    public static void createSimpleFile(Plugin plugin, String path, String nome, boolean override, boolean plugin2){

        File file = new File(path, nome);
        // With override set, an existing file is deleted first so an empty one is created; without
        // it an existing file is kept, since createNewFile then does nothing.
        if(override){

            if(file.exists()){

                file.delete();

            }

        }

        try{

            // A missing parent folder makes this throw, which is only logged as a warning.
            file.createNewFile();

        } catch (Exception e) {

            plugin.getLogger().warning("Errore con il plugin " + plugin.getName() + " durante la crezione del file " + nome);

        }

    }

    public static void createFile(Plugin plugin, String nome, boolean replace){

        try {

            File file = new File(plugin.getDataFolder(), nome);
            if (!file.exists()) {

                file.getParentFile().mkdirs();

                // Copies the jar resource of the same name. replace is passed on, but this branch
                // only runs when the file is missing.
                plugin.saveResource(nome, replace);

            }

        }catch (Exception e){

            plugin.getLogger().warning("Errore con il plugin " + plugin.getName() + " durante la crezione del file " + nome);

        }



    }

    public static FileConfiguration getCustomConfiguration(Plugin plugin, String nome)  {

        File file = new File(plugin.getDataFolder(), nome);

        if(!file.exists()){

            file.getParentFile().mkdirs();

            plugin.saveResource(nome, false);

        }

        // If the file can't be read, Bukkit's loader logs it and returns an empty configuration
        // rather than throwing.
        return YamlConfiguration.loadConfiguration(file);

    }

    public static FileConfiguration getCustomConfiguration(Plugin plugin, String nome, String path)  {

        File file = new File(path, nome);

        if(!file.exists()){

            file.getParentFile().mkdirs();

            // The bundled default is copied into the given folder, not the data folder.
            try (InputStream resource = plugin.getResource(nome)) {

                // Copying runs only when the file is missing, so Files.copy never meets an
                // existing target here.
                Files.copy(resource, file.toPath());

            } catch (IOException e) {

                plugin.getLogger().warning("Errore con il plugin " + plugin.getName() + " durante la crezione del file " + nome);

            }

        }

        return YamlConfiguration.loadConfiguration(file);

    }

    public static FileConfiguration getCustomConfiguration(File file)  {

        return YamlConfiguration.loadConfiguration(file);

    }

    /**
     * Loads the file and saves it straight back, so only the on-disk content is rewritten; a
     * FileConfiguration a caller changed in memory is not saved here. A missing file is left
     * alone.
     */
    public static void saveFile(Plugin plugin, String nome){

        File file = new File(plugin.getDataFolder(), nome);

        if(!file.exists()){

        }else {

            FileConfiguration f = YamlConfiguration.loadConfiguration(file);

            try {

                f.save(file);

            } catch (IOException e) {

                e.printStackTrace();

            }

        }

    }

    public static void saveFile(Plugin plugin, File file){

        if(!file.exists()){

        }else {

            FileConfiguration f = YamlConfiguration.loadConfiguration(file);

            try {

                f.save(file);

            } catch (IOException e) {

                e.printStackTrace();

            }

        }

    }

    /**
     * Sets one path and saves at once; the file must already exist in the data folder, else the
     * call returns without creating it. Each call rereads and rewrites the whole file.
     */
    public static void write(Plugin plugin, String nome, String path, Object obj){

        File file = new File(plugin.getDataFolder(), nome);

        if(!file.exists()){

            return;

        }else {

            FileConfiguration f = YamlConfiguration.loadConfiguration(file);

            f.set(path, obj);

            try {

                f.save(file);

            } catch (IOException e) {

                e.printStackTrace();

            }

        }

    }

    public static void write(Plugin plugin, String nome, String location, String path, Object obj){

        File file = new File(location, nome);

        if(!file.exists()){

            return;

        }else {

            FileConfiguration f = YamlConfiguration.loadConfiguration(file);

            f.set(path, obj);

            try {

                f.save(file);

            } catch (IOException e) {

                e.printStackTrace();

            }

        }

    }

    /**
     * No existence check here: a missing file loads as an empty configuration, and saving then
     * writes a file holding just this path.
     */
    public static void write(Plugin plugin, File file, String path, Object obj){

        FileConfiguration f = YamlConfiguration.loadConfiguration(file);

        f.set(path, obj);

        try {

            f.save(file);

        } catch (IOException e) {

            e.printStackTrace();

        }

    }
    public static void createFolder(Plugin plugin, String nome){

        File f = new File(plugin.getDataFolder(), nome);
        // mkdir makes one folder level only and returns false, ignored here, if the folder exists
        // or its parent is missing.
        f.mkdir();

    }

    public static String getMessage(FileConfiguration file, String str){

        // Turns every & into the section sign used for colour codes, so "&aHi" shows green; the
        // key must exist, since a missing one gives null.
        return file.getString(str).replace("&", "\u00a7");

    }

}
