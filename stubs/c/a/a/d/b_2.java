package c.a.a.d;

// Stand-in for an obfuscated XLog (com.elvishew:xlog 1.6.1) name used by the decompiled code:
// com.elvishew.xlog.printer.Printer.
public interface b_2 extends com.elvishew.xlog.printer.Printer {
}
