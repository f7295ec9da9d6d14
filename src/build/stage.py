#!/usr/bin/env python3
"""Developer tool for the staged build: compiles src/main/java (+ stubs/java, R) straight with kotlinc and javac
and prints the errors by file, or (--write) the list of source files that do not compile yet, iterating until
the rest compiles, into src/build/excluded-sources.txt.
Run `mvn -B compile` once first (it unpacks the AARs and makes R); then:
  src/build/stage.py                 errors of the files now in the build, by file
  src/build/stage.py --all           errors with every source file in
  src/build/stage.py --write         recompute the excluded list
  src/build/stage.py --with F...     errors with the named files taken in as well
  --list FILE                        use another excluded list (--write writes it)
  --in TEXT                          print only the files whose path contains TEXT
Without --write, javac runs even when Kotlin fails (its errors then include Kotlin classes it cannot see).
"""
import glob, os, re, shlex, shutil, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
SRC = os.path.join(ROOT, "src/main/java")
LIST = os.path.join(ROOT, "src/build/excluded-sources.txt")
M2 = os.path.expanduser("~/.m2/repository")


def classpath():
    subprocess.run(["mvn", "-B", "-q", "dependency:build-classpath", "-Dmdep.outputFile=target/cp.txt",
                    "-Dmdep.includeScope=compile"], cwd=ROOT, check=True, stdout=subprocess.DEVNULL)
    cp = [p for p in open(os.path.join(ROOT, "target/cp.txt")).read().strip().split(":") if p.endswith(".jar")]
    cp += glob.glob(os.path.join(ROOT, "target/aar/main/*/classes.jar")) + glob.glob(os.path.join(ROOT, "target/aar/main/*/libs/*.jar"))
    return cp


def kotlin_cp():
    names = ["kotlin-compiler/2.1.21/kotlin-compiler-2.1.21.jar", "kotlin-stdlib/2.1.21/kotlin-stdlib-2.1.21.jar",
             "kotlin-script-runtime/2.1.21/kotlin-script-runtime-2.1.21.jar", "kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar",
             "kotlin-daemon-embeddable/2.1.0/kotlin-daemon-embeddable-2.1.0.jar"]
    jars = [os.path.join(M2, "org/jetbrains/kotlin", n) for n in names]
    jars += glob.glob(os.path.join(M2, "org/jetbrains/intellij/deps/trove4j/*/*.jar"))
    jars += glob.glob(os.path.join(M2, "org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.1/*.jar"))
    jars += glob.glob(os.path.join(M2, "org/jetbrains/annotations/23.0.0/*.jar"))
    return ":".join(jars)


def make_r(work):
    """R.java from the res/ as it is now (the last build's aapt command, into this run's own folder)."""
    cmd = shlex.split(open(os.path.join(ROOT, "target/aar/aapt-command.txt")).read())
    out = os.path.join(work, "r")
    os.makedirs(out, exist_ok=True)
    args, i = [], 0
    while i < len(cmd):
        if cmd[i] == "-F":
            i += 2
            continue
        args.append(out if i > 0 and cmd[i - 1] == "-J" else cmd[i])
        i += 1
    r = subprocess.run(args, capture_output=True, text=True)
    if r.returncode:
        sys.exit("aapt failed:\n" + r.stderr)
    return out


def sources(excluded, rdir):
    out = []
    for base in (SRC, os.path.join(ROOT, "stubs/java"), rdir):
        for dp, _, fs in os.walk(base):
            for f in fs:
                if f.endswith((".java", ".kt")):
                    p = os.path.join(dp, f)
                    rel = os.path.relpath(p, SRC)
                    if base != SRC or rel not in excluded:
                        out.append(p)
    return out


ERR = re.compile(r"^(/[^:]+\.(?:kt|java)):(\d+):(?:\d+:)? (?:error: )?(.*)$")


def compile_all(files, cp, work, stop_on_kotlin):
    errors = {}
    kt = [f for f in files if f.endswith(".kt")]
    kout = os.path.join(work, "kotlin")
    for out in (kout, os.path.join(work, "java")):  # no classes left from an earlier pass
        shutil.rmtree(out, ignore_errors=True)
    android = glob.glob(os.path.join(M2, "org/robolectric/android-all/15-robolectric-14663667-2/*.jar"))[0]
    if kt:
        r = subprocess.run(["java", "-Xmx4g", "-cp", kotlin_cp(), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
                            "-no-stdlib", "-no-reflect", "-jvm-target", "17", "-Xnullability-annotations=@android.annotation:warn",
                            "-cp", ":".join(cp + [android]), "-d", kout] + files,
                           capture_output=True, text=True, cwd=ROOT)
        for line in r.stderr.splitlines():
            m = re.match(r"^([^: ]+\.kt):(\d+):(\d+): error: (.*)$", line)
            if m:
                errors.setdefault(os.path.abspath(os.path.join(ROOT, m.group(1))), []).append(f"{m.group(2)}: {m.group(4)}")
        if errors and stop_on_kotlin:
            return errors, False
    java = [f for f in files if f.endswith(".java")]
    jfile = os.path.join(work, "java-files.txt")
    open(jfile, "w").write("\n".join(java))
    r = subprocess.run(["javac", "-proc:none", "-nowarn", "-Xmaxerrs", "100000", "-encoding", "UTF-8", "--release", "17",
                        "-cp", ":".join(cp + [android, kout]), "-d", os.path.join(work, "java"), "@" + jfile],
                       capture_output=True, text=True, cwd=ROOT)
    last = None
    for line in r.stderr.splitlines():
        m = re.match(r"^(/[^:]+\.java):(\d+): error: (.*)$", line)
        if m:
            last = errors.setdefault(m.group(1), [])
            last.append(f"{m.group(2)}: {m.group(3)}")
        elif last and line.strip().startswith("symbol:"):
            last[-1] += "  [" + " ".join(line.split()) + "]"
    return errors, True


def test_pass(cp, work):
    """The tests (src/test/java) that compile against the main classes of the last pass; returns those that do not."""
    subprocess.run(["mvn", "-B", "-q", "dependency:build-classpath", "-Dmdep.outputFile=target/cp-test.txt",
                    "-Dmdep.includeScope=test"], cwd=ROOT, check=True, stdout=subprocess.DEVNULL)
    tcp = [p for p in open(os.path.join(ROOT, "target/cp-test.txt")).read().strip().split(":") if p.endswith(".jar")]
    tcp += glob.glob(os.path.join(ROOT, "target/aar/test/*/classes.jar")) + [os.path.join(ROOT, "target/aar/main-classes")]
    tcp += cp + [os.path.join(work, "kotlin"), os.path.join(work, "java")]
    tdir = os.path.join(ROOT, "src/test/java")
    files = sorted(os.path.join(dp, f) for dp, _, fs in os.walk(tdir) for f in fs if f.endswith(".java"))
    files += [os.path.join(dp, f) for dp, _, fs in os.walk(os.path.join(ROOT, "src/host/java")) for f in fs if f.endswith(".java")]
    out = set()
    while True:
        r = subprocess.run(["javac", "-proc:none", "-nowarn", "-Xmaxerrs", "100000", "-encoding", "UTF-8", "--release", "17",
                            "-cp", ":".join(tcp), "-d", os.path.join(work, "test")] +
                           [f for f in files if os.path.relpath(f, tdir) not in out], capture_output=True, text=True)
        bad = {os.path.relpath(m.group(1), tdir) for m in re.finditer(r"^(/[^:]+\.java):\d+: error", r.stderr, re.M)}
        if not bad:
            return out
        if any(b.startswith("..") for b in bad):
            sys.exit("the host (src/host/java) does not compile:\n" + r.stderr[:3000])
        print(f"test pass: {len(bad)} test files out", file=sys.stderr)
        out |= bad


def main():
    args = sys.argv[1:]
    global LIST
    if "--list" in args:
        LIST = os.path.abspath(args[args.index("--list") + 1])
    excluded = set(l.strip() for l in open(LIST) if l.strip()) if os.path.exists(LIST) else set()
    tests = {x for x in excluded if os.path.exists(os.path.join(ROOT, "src/test/java", x))}  # kept by hand
    if "--all" in args or "--write" in args:
        excluded = set()
    if "--with" in args:
        for f in args[args.index("--with") + 1:]:
            excluded.discard(os.path.relpath(os.path.abspath(f), SRC) if os.path.exists(f) else f)
    cp = classpath()
    with tempfile.TemporaryDirectory() as work:
        rdir = make_r(work)
        while True:
            errors, java_ran = compile_all(sources(excluded, rdir), cp, work, "--write" in args)
            if "--write" not in args or not errors:
                break
            bad = {os.path.relpath(f, SRC) for f in errors if f.startswith(SRC)}
            if not bad:
                break
            print(f"{'java' if java_ran else 'kotlin'} pass: {len(bad)} more files out", file=sys.stderr)
            excluded |= bad
        if "--write" in args and not errors:
            tests = test_pass(cp, work)
    only = args[args.index("--in") + 1] if "--in" in args else ""
    for f, errs in sorted(errors.items()):
        if only not in os.path.relpath(f, ROOT):
            continue
        print(f"== {os.path.relpath(f, ROOT)} ({len(errs)})")
        for e in errs[:40]:
            print("   " + e)
    if "--write" in args:
        open(LIST, "w").write("".join(x + "\n" for x in sorted(excluded | tests)))
        print(f"{len(excluded)} files out of the build", file=sys.stderr)


if __name__ == "__main__":
    main()
