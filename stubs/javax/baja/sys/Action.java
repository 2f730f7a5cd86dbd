// Stand-in for the host framework: an action slot.
package javax.baja.sys;

public final class Action
{
  Action() {}
}
