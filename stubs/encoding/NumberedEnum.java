// Compile-level stand-in for protobuf-lite's Internal.EnumLite (library internals reached only by merged library cases).
package encoding;

public interface NumberedEnum {
    int getNumber();
}
