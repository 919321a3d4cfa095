package c.a.a.a.a;

// Stand-in for an obfuscated XLog (com.elvishew:xlog 1.6.1) name used by the decompiled code:
// com.elvishew.xlog.formatter.border.BorderFormatter.
public interface a_2 extends com.elvishew.xlog.formatter.border.BorderFormatter {
}
