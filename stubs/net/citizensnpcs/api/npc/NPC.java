// Stand-in for a Citizens NPC: a name and an id.
package net.citizensnpcs.api.npc;

public class NPC {
    private final String name;
    private final int id;

    public NPC(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() { return name; }
    public int getId() { return id; }
}
