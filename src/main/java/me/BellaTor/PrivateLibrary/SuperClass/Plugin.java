/*
 * JavaPlugin base that keeps a list of dependency plugin names and, when check runs, asks the
 * plugin manager whether each one is loaded. check first recomputes the dep flag through
 * checkDepend, then either calls the subclass's disablePlugin or, when useMessage is on, reports
 * the found dependencies to the console. onLoad resets useMessage to false, dep to true and the
 * message list to its default, so a setUseMessage call takes effect only when made after onLoad.
 */
package me.BellaTor.PrivateLibrary.SuperClass;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class Plugin extends JavaPlugin {



    private boolean useMessage;
    private List<String> messages, depends = null;
    private boolean dep = true;


    public Plugin(){

        // The field initializer sets depends to null before this body runs, so the list is always
        // created here.
        if(depends == null){
            depends = new ArrayList<>();
        }

    }

    @Override
    public void onLoad(){

        // Overwrites any earlier setUseMessage call.
        useMessage = false;

        messages = getDefaultMessage();

        dep = true;

        if(depends == null){
            depends = new ArrayList<>();
        }

    }

    public void check(){

        // Must run before checkDepends, which only returns the flag this call computes.
        checkDepend();

        if(depends == null){
            depends = new ArrayList<>();
        }

        if(!checkDepends()){
            if(useMessage){
                console("§cError while attempting to load the plugin.");
                console("§cDetails:");
                // Lists only the dependencies that are not loaded. Says "plugin" for one and
                // "plugins" otherwise.
                List<String> missing = new ArrayList<>();
                for(String depend : depends){
                    if(Bukkit.getPluginManager().getPlugin(depend) == null){
                        missing.add(depend);
                    }
                }
                console("§cCould not find plugin" + (missing.size() == 1 ? "" : "s") + ".");
                int index = 1;
                for(String depend : missing){
                    console("§c- §b" + depend + " §7[§e" + index + "§7]");
                    index++;
                }
                console("§cPlugin disabled");
            }

            // Disabling is left to the subclass; console output appears only when useMessage is
            // true.
            disablePlugin();

        }else{

            // An empty list passes every check, so the plugin loads with no dependencies reported.
            if(depends != null && depends.isEmpty()){

                if(useMessage){
                    console("§2Successfully loaded.");
                    console("§2No depend loaded.");
                }

            }else{

                if(useMessage){
                    console("§2Successfully loaded.");
                    console("§2Depend found:");
                    int index = 1;
                    for(String depend : depends){
                        console("§e- §a" + depend + " §7[§d" + index + "§7]");
                        index++;
                    }
                }

            }

        }

    }

    public abstract void disablePlugin();
    public abstract void enablePlugin();

    public List<String> getMessage(){
        return messages;
    }

    public boolean getUseMessage(){
        return useMessage;
    }

    public void setMessage(List<String> message){
        this.messages = message;
    }

    public void setUseMessage(boolean useMessage){
        this.useMessage = useMessage;
    }

    protected final void log(String msg) {
        Bukkit.getConsoleSender().sendMessage(msg);
    }

    protected final void console(String msg) {
        log(msg);
    }

    public List<String> getDepends(){
        return depends;
    }

    /**
     * Names are compared ignoring case, so adding 'Foo' and then 'foo' keeps only the first.
     */
    public void addDepend(String depend){
        if(isDepend(depend)){
            return;
        }
        depends.add(depend);
    }

    public void removeDepend(String depend){
        if(!isDepend(depend)){
            return;
        }
        // Removes every entry that matches ignoring case, not only the first.
        depends.removeIf(current -> current.equalsIgnoreCase(depend));
    }

    public boolean checkDepends(){
        return dep;
    }

    /**
     * Resets the flag to true, then any name the plugin manager cannot find turns it false; an
     * empty list leaves it true.
     */
    public void checkDepend(){

        dep = true;

        for(String depend : depends){
            if(Bukkit.getPluginManager().getPlugin(depend) == null){
                dep = false;
            }
        }
    }

    public boolean isDepend(String depend){

        Iterator<String> iterator = depends.iterator();
        while(iterator.hasNext()){
            String current = iterator.next();
            if(current.equalsIgnoreCase(depend)){
                return true;
            }
        }

        return false;
    }

    protected void registerEvent(CustomEvent event){
        event.registerEvent();
    }

    /**
     * Builds the default banner lines that onLoad stores; getMessage returns them and setMessage
     * replaces them.
     */
    private List<String> getDefaultMessage(){

        List<String> list = new ArrayList<>();
        long startTime = System.currentTimeMillis();

        list.add("§a§l§m================================");
        list.add("§aCaricamento plugin...");
        list.add("§aCreazione instanze...");
        list.add("§aRegistrando listener...");
        list.add("§aAggiungendo comandi...");
        list.add("§aPlugin caricato con successo!");
        list.add("§aTempo di caricamento del plugin: §4" + (System.currentTimeMillis() - startTime) + "§ams");
        list.add("================================");


        return list;
    }
}
