/*
 * Adds an int value to the Enum base, which holds the name and optional map. All ordering
 * comparisons look only at that value, so constants with different names but the same value are
 * isEqualTo. Passing a null other throws NullPointerException.
 */
package za.co.garvevan.common.enumeration;

import java.util.Map;

public abstract class ValuedEnum extends Enum
{
  private final int value;

  protected ValuedEnum(String name, int value)
  {
    this(name, value, null);
  }

  protected ValuedEnum(String name, int value, Map map)
  {
    super(name, map);
    this.value = value;
  }

  public final int getValue()
  {
    return this.value;
  }

  public final boolean isEqualTo(ValuedEnum other)
  {
    return this.value == other.value;
  }

  public final boolean isGreaterThan(ValuedEnum other)
  {
    return this.value > other.value;
  }

  public final boolean isGreaterThanOrEqual(ValuedEnum other)
  {
    return this.value >= other.value;
  }

  public final boolean isLessThan(ValuedEnum other)
  {
    return this.value < other.value;
  }

  public final boolean isLessThanOrEqual(ValuedEnum other)
  {
    return this.value <= other.value;
  }

  public String toString()
  {
    return getClass().getName() + "[" + getName() + "=" + value + "]";
  }
}
