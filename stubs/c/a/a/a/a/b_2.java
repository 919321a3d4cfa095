package c.a.a.a.a;

import com.elvishew.xlog.formatter.border.DefaultBorderFormatter;

// Stand-in for an obfuscated XLog (com.elvishew:xlog 1.6.1) name used by the decompiled code:
// com.elvishew.xlog.formatter.border.DefaultBorderFormatter (a = format).
public class b_2 extends DefaultBorderFormatter implements a_2 {
    public String a(String[] segments) {
        return super.format(segments);
    }

    @Override
    public String format(String[] segments) {
        return a(segments);
    }
}
