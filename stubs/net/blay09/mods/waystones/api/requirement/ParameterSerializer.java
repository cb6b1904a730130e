// Stand-in for the Waystones mod's ParameterSerializer: reads a rule's arguments.
package net.blay09.mods.waystones.api.requirement;

public interface ParameterSerializer<T> {
    Class<T> getType();

    T deserialize(String value);
}
