// Compile-level stand-in for a library event-mapper marker interface (library internals reached only by merged library cases).
package mappers;

public interface EventMapper {
}
