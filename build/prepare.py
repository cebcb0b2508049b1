#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. copies src/main/java, less the pom's exclude list, to <build>/src-main;
2. unzips each AAR's classes into <build>/classes (test AARs into <build>/test-classes) and its res, patched
   where Debian's aapt v1 can't read it, into <build>/aar-res;
3. runs aapt: R.java for the app and every AAR package, and the resource APK that Robolectric reads;
4. writes com/android/tools/test_config.properties for Robolectric;
5. rewrites the kotlin-android-extensions compiler plugin for the unshaded compiler that kotlin-maven-plugin runs.
usage: prepare.py BASEDIR BUILDDIR [EXCLUDES]
"""
import os, re, shutil, struct, subprocess, sys, zipfile

base, out = sys.argv[1], os.path.abspath(sys.argv[2])
excludes = [p for p in re.split(r"[,\s]+", sys.argv[3] if len(sys.argv) > 3 else "") if p]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def ant_regex(pattern):
    rx = ""
    i = 0
    while i < len(pattern):
        if pattern.startswith("**/", i):
            rx, i = rx + "(?:.*/)?", i + 3
        elif pattern.startswith("**", i):
            rx, i = rx + ".*", i + 2
        elif pattern[i] == "*":
            rx, i = rx + "[^/]*", i + 1
        elif pattern[i] == "?":
            rx, i = rx + "[^/]", i + 1
        else:
            rx, i = rx + re.escape(pattern[i]), i + 1
    return re.compile(rx + "$")


def copy_sources():
    src, dst = os.path.join(base, "src/main/java"), os.path.join(out, "src-main")
    shutil.rmtree(dst, ignore_errors=True)
    rules = [ant_regex(p) for p in excludes]
    for root, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), src)
            if not any(r.match(rel) for r in rules):
                os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(src, rel), os.path.join(dst, rel))


# The support-library names that un-jetified AARs (SmartRefreshLayout 2.x) still use, and their AndroidX homes.
JETIFIER = [(b"android/support/annotation/", b"androidx/annotation/"),
            (b"android/support/design/widget/AppBarLayout", b"com/google/android/material/appbar/AppBarLayout"),
            (b"android/support/design/widget/CoordinatorLayout", b"androidx/coordinatorlayout/widget/CoordinatorLayout"),
            (b"android/support/v4/app/", b"androidx/fragment/app/"),
            (b"android/support/v4/content/", b"androidx/core/content/"),
            (b"android/support/v4/view/ViewPager", b"androidx/viewpager/widget/ViewPager"),
            (b"android/support/v4/view/", b"androidx/core/view/"),
            (b"android/support/v4/widget/", b"androidx/core/widget/"),
            (b"android/support/v7/widget/RecyclerView", b"androidx/recyclerview/widget/RecyclerView")]


def unzip_classes(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith(".class") and not n.startswith("META-INF/"):
                data = z.read(n)
                if b"android/support/" in data:
                    data = rewrite_class(data, JETIFIER)
                os.makedirs(os.path.dirname(os.path.join(dest, n)), exist_ok=True)
                with open(os.path.join(dest, n), "wb") as f:
                    f.write(data)


def patch_res(res):
    for root, _, files in os.walk(res):
        values = os.path.basename(root).startswith("values")
        for name in files:
            if not name.endswith(".xml"):
                continue
            path = os.path.join(root, name)
            with open(path, encoding="utf-8") as f:
                text = f.read()
            if values:
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
                text = re.sub(r'<attr format="[^"]*"\s+(name="android:)', r"<attr \1", text)
            else:
                text = text.replace('"@id/', '"@+id/')
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)


def unpack_aars():
    packages, res_dirs = [], []
    classes, test_classes = os.path.join(out, "classes"), os.path.join(out, "test-classes")
    shutil.rmtree(classes, ignore_errors=True)
    shutil.rmtree(os.path.join(out, "aar-res"), ignore_errors=True)
    main_dir, test_dir = os.path.join(out, "aars/main"), os.path.join(out, "aars/test")
    mains = sorted(os.listdir(main_dir)) if os.path.isdir(main_dir) else []
    tests = [a for a in sorted(os.listdir(test_dir)) if a not in mains] if os.path.isdir(test_dir) else []
    for aar, src_dir, dest in [(a, main_dir, classes) for a in mains] + [(a, test_dir, test_classes) for a in tests]:
        name = aar[:-4]
        work = os.path.join(out, "aar-res", name)
        with zipfile.ZipFile(os.path.join(src_dir, aar)) as z:
            for n in z.namelist():
                if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                    jar = z.extract(n, os.path.join(out, "aar-jars", name))
                    unzip_classes(jar, dest)
                elif n.startswith("res/") or n == "AndroidManifest.xml":
                    z.extract(n, work)
        manifest = os.path.join(work, "AndroidManifest.xml")
        if dest == classes and os.path.exists(manifest):
            pkg = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
            if os.path.isdir(os.path.join(work, "res")):
                patch_res(os.path.join(work, "res"))
                res_dirs.append((name, os.path.join(work, "res")))
            packages.append(pkg)
    # app first, then material, appcompat, the rest
    order = lambda item: (0 if "material" in item[0] else 1 if "appcompat" in item[0] else 2, item[0])
    return sorted(set(packages)), [d for _, d in sorted(res_dirs, key=order)]


def run_aapt(packages, res_dirs):
    gen = os.path.join(out, "generated-sources/r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(os.path.join(out, "aapt"), exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml")]
    for d in [os.path.join(base, "src/main/res")] + res_dirs:
        if not os.path.isdir(d):
            continue
        cmd += ["-S", d]
    assets = os.path.join(base, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-J", gen, "--extra-packages", ":".join(p for p in packages if p != "com.dalvolin.saajishi"),
            "-F", os.path.join(out, "aapt/resources.ap_")]
    subprocess.run(cmd, check=True)


def write_test_config():
    d = os.path.join(out, "test-config/com/android/tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.dalvolin.saajishi\n"
                % (os.path.join(base, "src/main/AndroidManifest.xml"), os.path.join(out, "aapt/resources.ap_")))


def rewrite_class(data, renames, error_to_warning=False):
    """Rewrites the names in a class's constant pool (and, for the plugin's registrar, ERROR to WARNING)."""
    count = struct.unpack(">H", data[8:10])[0]
    pos, parts, i = 10, [data[:10]], 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            for old, new in renames:
                text = text.replace(old, new)
            if error_to_warning and text == b"ERROR":
                text = b"WARNING"
            parts.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            pos += 3 + length
        else:
            parts.append(data[pos:pos + 1 + sizes[tag]])
            pos += 1 + sizes[tag]
        i += 2 if tag in (5, 6) else 1
    return b"".join(parts) + data[pos:]


def rewrite_extensions_plugin():
    src = os.path.join(out, "kext/kotlin-android-extensions.jar")
    dst = os.path.join(out, "kext/kotlin-android-extensions-rewritten.jar")
    if os.path.exists(dst) and os.path.getmtime(dst) >= os.path.getmtime(src):
        return
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst, "w", zipfile.ZIP_DEFLATED) as zout:
        for item in zin.infolist():
            data = zin.read(item)
            if item.filename.endswith(".class"):
                data = rewrite_class(data, [(b"org/jetbrains/kotlin/com/intellij", b"com/intellij")],
                                     item.filename.endswith("AndroidComponentRegistrar$Companion.class"))
            zout.writestr(item, data)


copy_sources()
pkgs, dirs = unpack_aars()
run_aapt(pkgs, dirs)
write_test_config()
rewrite_extensions_plugin()
