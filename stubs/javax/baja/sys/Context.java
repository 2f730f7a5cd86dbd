// Stand-in for the host framework: the context of a call.
package javax.baja.sys;

public interface Context
{
}
