package za.co.garvevan.common.enumeration;

import java.util.Map;

public abstract class Enum
{
  private final String name;

  /**
   * @param name the name of the instance
   * @param map the map to register the instance in under its name, or null
   */
  protected Enum(String name, Map map)
  {
    this.name = name;
    // With a null map the instance is only named and cannot be looked up by name.
    if (map != null)
    {
      // A second instance with the same name replaces the first in the map.
      map.put(name, this);
    }
  }

  public final String getName()
  {
    return this.name;
  }
}
