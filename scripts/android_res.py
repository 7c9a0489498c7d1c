#!/usr/bin/env python3
"""Android resources for a Maven build, run by exec-maven-plugin at generate-sources.

Input: target/aar/*.aar (copied there by maven-dependency-plugin:copy-dependencies).
 1. unzips each AAR into target/aar-x/<name>/ and its classes.jar (+ libs/*.jar) into
    target/classes: Maven never puts an .aar on a class path, target/classes always is;
 2. rewrites the AARs' res/ so that Debian's aapt 1 (Android 10, API 29) takes it:
    AAPT2-only syntax (<id>, <macro>, repeated styleable attrs), res dirs for -v30 and up,
    and android: attributes that framework-res.apk lacks (android:lStar ...);
 3. runs aapt: R.java for the app and every library package -> target/generated-sources/r,
    the resources apk -> target/robolectric/resources.ap_;
 4. writes target/test-classes/com/android/tools/test_config.properties, which is how
    Robolectric (no Gradle) finds the manifest, the resources apk and the R package;
 5. copies src/main/java less the files named in scripts/excluded-sources.txt (one path
    under src/main/java a line, # starts a comment) to target/app-src, which the compilers read.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FW = os.environ.get("ANDROID_FRAMEWORK_RES", "/usr/share/android-framework-res/framework-res.apk")
ANDROID_NS = "http://schemas.android.com/apk/res/android"
T = sys.argv[2] if len(sys.argv) > 2 else "target"  # the build directory


def framework_public():
    """{'attr/lStar', 'color/white', ...}: public resources of framework-res.apk, and its API level."""
    out = subprocess.run(["aapt", "dump", "resources", FW], capture_output=True, text=True, check=True).stdout
    names = set(re.findall(r"spec resource 0x01\w+ android:(\w+/\w+): flags=0x4", out))
    badging = subprocess.run(["aapt", "dump", "badging", FW], capture_output=True, text=True).stdout
    api = re.search(r"sdkVersion:'(\d+)'", badging) or re.search(r"versionCode='(\d+)'", badging)
    return names, int(api.group(1)) if api else 29


def fix_res(res, known, api, macros, local_attrs):
    # resource dirs for a newer platform than framework-res: drop (lower dirs remain as fallback)
    for d in glob.glob(f"{res}/*"):
        m = re.search(r"-v(\d+)$", d)
        if m and int(m.group(1)) > api:
            shutil.rmtree(d)
    unknown = lambda t, n: f"{t}/{n}" not in known
    for f in glob.glob(f"{res}/*/*.xml"):
        s = open(f, encoding="utf-8").read()
        o = s
        s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", s)
        for _ in range(5):
            s = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), s)
        s = re.sub(r'<dimen name="([^"]+)">([\d.]+%p?)</dimen>',  # AAPT2 takes a fraction as dimen
                   r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)

        def styleable(m):  # repeated attrs; unknown android attrs become local android_X attrs
            seen, out = set(), []
            for part in re.split(r"(<attr\b[^>]*/>)", m.group(2)):
                a = re.fullmatch(r'<attr\b[^>]*name="([^"]+)"[^>]*/>', part)
                if a:
                    name = a.group(1)
                    if name in seen:
                        continue
                    seen.add(name)
                    if name.startswith("android:"):  # a format on an android attr reads as a redefinition
                        part = re.sub(r'\s*format="[^"]*"', "", part)
                        if unknown("attr", name[8:]):
                            local_attrs.add("android_" + name[8:])
                            part = part.replace(f'"{name}"', f'"android_{name[8:]}"')
                out.append(part)
            return m.group(1) + "".join(out) + m.group(3)
        s = re.sub(r"(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", styleable, s, flags=re.S)
        # style items and XML attributes naming android attrs that framework-res lacks
        s = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                   lambda m: "" if unknown("attr", m.group(1)) else m.group(0), s)
        if "/values" not in f:  # aapt 1 wants an id declared (@+id) before any @id use
            s = s.replace('"@id/', '"@+id/')
        if ANDROID_NS in s:
            s = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: "" if unknown("attr", m.group(1)) else m.group(0), s)
        if s != o:
            open(f, "w", encoding="utf-8").write(s)


def library_r_classes(pkg, lib_symbols):
    """R class of each library package: the symbols of its R.txt with the app R's values
    (what AGP does; faster to compile than aapt's --extra-packages, which copies the whole
    app R into every package, and a symbol whose resource was dropped above still exists)."""
    app_r = open(f"{T}/generated-sources/r/{pkg.replace('.', '/')}/R.java").read()
    values = {}
    for cls, body in re.findall(r"public static final class (\w+) \{(.*?)\n    \}", app_r, re.S):
        body = re.sub(r"/\*.*?\*/", "", body, flags=re.S)
        for name, v in re.findall(r"public static final int(?:\[\])? (\w+)\s*=\s*([^;]+);", body):
            values[(cls, name)] = " ".join(v.split())
    for lib, symbols in lib_symbols.items():
        if lib == pkg:
            continue
        classes = {}
        for kind, cls, name in sorted(symbols):
            v = values.get((cls, name), "{}" if kind == "int[]" else "0")
            classes.setdefault(cls, []).append(f"    public static {kind} {name} = {v};\n")
        d = f"{T}/generated-sources/r/{lib.replace('.', '/')}"
        os.makedirs(d, exist_ok=True)
        with open(f"{d}/R.java", "w") as f:
            f.write(f"package {lib};\n\npublic final class R {{\n" + "".join(
                f"  public static final class {c} {{\n" + "".join(fields) + "  }\n"
                for c, fields in classes.items()) + "}\n")


def app_sources():
    excluded = set()
    if os.path.exists("scripts/excluded-sources.txt"):
        for line in open("scripts/excluded-sources.txt", encoding="utf-8"):
            line = line.split("#", 1)[0].strip()
            if line:
                excluded.add(line)
    shutil.rmtree(f"{T}/app-src", ignore_errors=True)
    kept = 0
    for f in glob.glob("src/main/java/**/*.*", recursive=True):
        rel = os.path.relpath(f, "src/main/java")
        if rel in excluded or not rel.endswith((".java", ".kt")):
            continue
        os.makedirs(os.path.dirname(f"{T}/app-src/{rel}"), exist_ok=True)
        shutil.copy(f, f"{T}/app-src/{rel}")
        kept += 1
    print(f"android_res.py: {kept} source files compiled, {len(excluded)} excluded")


def main(base):
    os.chdir(base)
    app_sources()
    if not (shutil.which("aapt") and os.path.exists(FW)):
        sys.exit("need: apt-get install -y aapt android-framework-res")
    for d in [f"{T}/aar-x", f"{T}/generated-sources/r", f"{T}/aar-fix", f"{T}/app-res", f"{T}/assets"]:
        shutil.rmtree(d, ignore_errors=True)
    for d in [f"{T}/classes", f"{T}/generated-sources/r", f"{T}/robolectric", f"{T}/assets",
              f"{T}/test-classes/com/android/tools", f"{T}/aar-fix/values"]:
        os.makedirs(d, exist_ok=True)
    known, api = framework_public()
    res_dirs, lib_symbols, macros, local_attrs = [f"{T}/app-res"], {}, {}, set()
    shutil.copytree("src/main/res", f"{T}/app-res")  # a copy: the same fixes apply to the app's res
    if os.path.isdir("src/main/assets"):
        shutil.copytree("src/main/assets", f"{T}/assets", dirs_exist_ok=True)
    for aar in sorted(glob.glob(f"{T}/aar/*.aar")):
        x = f"{T}/aar-x/" + os.path.basename(aar)[:-4]
        zipfile.ZipFile(aar).extractall(x)
        for jar in [f"{x}/classes.jar"] + glob.glob(f"{x}/libs/*.jar"):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(f"{T}/classes", [n for n in z.namelist() if n != "META-INF/MANIFEST.MF"])
        if os.path.isdir(f"{x}/res"):
            res_dirs.append(f"{x}/res")
        if os.path.isdir(f"{x}/assets"):  # the app's own assets win
            for src in glob.glob(f"{x}/assets/**/*", recursive=True):
                dst = f"{T}/assets/" + os.path.relpath(src, f"{x}/assets")
                if os.path.isfile(src) and not os.path.exists(dst):
                    os.makedirs(os.path.dirname(dst), exist_ok=True)
                    shutil.copy(src, dst)
        if os.path.exists(f"{x}/R.txt"):  # the library's own R symbols
            lib = re.search(r'package="([^"]+)"', open(f"{x}/AndroidManifest.xml").read()).group(1)
            for line in open(f"{x}/R.txt"):
                f = line.split()
                if len(f) > 2:
                    lib_symbols.setdefault(lib, set()).add((f[0], f[1], f[2]))
    for f in [f for r in res_dirs for f in glob.glob(f"{r}/values*/*.xml")]:
        for n, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
            macros[n] = v.strip()  # AAPT2 macros, from every res dir first
    for r in res_dirs:
        fix_res(r, known, api, macros, local_attrs)
    # definitions for the android_X attrs made above (R.styleable.Foo_android_X keeps existing)
    with open(f"{T}/aar-fix/values/attrs.xml", "w") as f:
        f.write("<resources>\n" + "".join(
            f'  <attr name="{a}" format="reference|string|integer|boolean|color|float|dimension|fraction"/>\n'
            for a in sorted(local_attrs)) + "</resources>\n")
    res_dirs.append(f"{T}/aar-fix")
    pkg = re.search(r'package="([^"]+)"', open("src/main/AndroidManifest.xml").read()).group(1)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", "src/main/AndroidManifest.xml", "-I", FW,
           "-A", f"{T}/assets", "-J", f"{T}/generated-sources/r", "-F", f"{T}/robolectric/resources.ap_"]
    for r in res_dirs:
        cmd += ["-S", r]
    subprocess.run(cmd, check=True)
    library_r_classes(pkg, lib_symbols)
    print(f"android_res.py: {len(res_dirs) - 2} AARs with res, framework API {api}; "
          f"R for {pkg} and {len(lib_symbols)} library packages; android attrs made local: "
          f"{', '.join(sorted(local_attrs)) or 'none'}")
    with open(f"{T}/test-classes/com/android/tools/test_config.properties", "w") as f:
        f.write(f"android_merged_manifest={os.path.abspath('src/main/AndroidManifest.xml')}\n"
                f"android_resource_apk={os.path.abspath(T + '/robolectric/resources.ap_')}\n"
                f"android_custom_package={pkg}\n")


if __name__ == "__main__":
    main(sys.argv[1] if len(sys.argv) > 1 else ".")
