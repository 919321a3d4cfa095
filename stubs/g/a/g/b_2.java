// Stands for the obfuscated Koin 1.0 name org.koin.log.Logger (a = err, b = debug, c = info); hands on to Koin 2.0.1:
// g.a.a.a.a.a_2 installs it as a real org.koin.core.logger.Logger when Koin starts.
package g.a.g;

public interface b_2 {
    void a(String msg);

    void b(String msg);

    void c(String msg);
}
