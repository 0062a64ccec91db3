#!/usr/bin/env python3
"""Turn the project's AAR dependencies into something Maven + Robolectric can use.

Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AARs:
  target/aars/main/*.aar   compile+runtime AARs   -> classes into target/classes
  target/aars/all/*.aar    plus test-scope AARs   -> the test-only ones into target/test-classes
Steps:
 1. unzip each AAR; its classes.jar and libs/*.jar are extracted into target/classes (or test-classes)
 2. copy each AAR's res/ into target/android/res/<aar>/, patched so Debian's aapt 1 (Android 10,
    API 29 framework-res.apk) accepts it (see patch_* below)
 3. run aapt once: R.java for the app package and (--extra-packages) every AAR package, and the
    compiled resource APK target/android/resources.ap_ (manifest = the app's, not merged)
 4. write com/android/tools/test_config.properties for Robolectric (binary resources mode)
Usage: android-prep.py <basedir>
"""
import glob, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
T = os.path.join(BASE, 'target')
FRAMEWORK = os.environ.get('ANDROID_FRAMEWORK_RES', '/usr/share/android-framework-res/framework-res.apk')
AAPT = os.environ.get('AAPT', 'aapt')
MAX_API = 29  # API level of Debian's framework-res.apk (Android 10)
APP_MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(BASE, 'src/main/res')
APP_ASSETS = os.path.join(BASE, 'src/main/assets')
OUT = os.path.join(T, 'android')
GEN_R = os.path.join(T, 'generated-sources', 'android-r')
GEN_TEST_RES = os.path.join(T, 'generated-test-resources', 'android')

def log(*a): print('[android-prep]', *a, flush=True)

# ---------------------------------------------------------------- framework symbols
def framework_symbols():
    cache = os.path.join(OUT, 'framework-symbols.txt')
    if not os.path.exists(cache):
        out = subprocess.run([AAPT, 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
        names = set(re.findall(r'spec resource 0x[0-9a-f]+ android:([a-z-]+/[A-Za-z0-9_.]+):', out))
        open(cache, 'w').write('\n'.join(sorted(names)))
    return set(open(cache).read().split())

# ---------------------------------------------------------------- step 1: unzip
def unzip_aars():
    main = sorted(glob.glob(os.path.join(T, 'aars/main/*.aar')))
    allaars = sorted(glob.glob(os.path.join(T, 'aars/all/*.aar')))
    main_names = {os.path.basename(p) for p in main}
    aars = [(p, 'classes') for p in main] + [(p, 'test-classes') for p in allaars if os.path.basename(p) not in main_names]
    libs = []
    for path, dest in aars:
        name = os.path.basename(path)[:-4]
        d = os.path.join(OUT, 'exploded', name)
        if not os.path.isdir(d) or os.path.getmtime(d) < os.path.getmtime(path):
            shutil.rmtree(d, ignore_errors=True); os.makedirs(d)
            zipfile.ZipFile(path).extractall(d)
        for jar in [os.path.join(d, 'classes.jar')] + sorted(glob.glob(os.path.join(d, 'libs/*.jar'))):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for e in z.namelist():
                        if e.endswith('/') or e.startswith('META-INF/') and not e.startswith('META-INF/services/') \
                                and not e.endswith('.kotlin_module'):
                            continue
                        z.extract(e, os.path.join(T, dest))
        man = open(os.path.join(d, 'AndroidManifest.xml'), errors='ignore').read()
        pkg = re.search(r'package="([^"]+)"', man).group(1)
        libs.append((name, d, pkg, dest))
    return libs

# ---------------------------------------------------------------- step 2: patch resources
QUAL_V = re.compile(r'-v(\d+)$')

def too_new(dirname):
    m = QUAL_V.search(dirname)
    return m and int(m.group(1)) > MAX_API

def patch_values(text, fw, macros, shims):
    # <id name="x"/>  (aapt2 only)  ->  <item type="id" name="x"/>
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    # <dimen name="x">30%</dimen> (aapt2 only) -> <item name="x" type="dimen">30%</item>
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    # <macro> definitions (aapt2 only): collected earlier, removed here
    text = re.sub(r'\s*<macro\s+name="[^"]+"\s*>.*?</macro>', '', text, flags=re.S)
    # declare-styleable: drop duplicate attrs; android:X unknown to API 29 -> app attr android_X,
    # so the R field (Styleable_android_X) that library code reads still exists
    def styleable(m):
        seen, out = set(), []
        for a in re.finditer(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', m.group(2), re.S):
            s = a.group(0); n = re.search(r'name="([^"]+)"', s).group(1)
            if n in seen: continue
            seen.add(n)
            if n.startswith('android:') and ('attr/' + n[8:]) not in fw:
                shims.add('android_' + n[8:]); s = f'<attr name="android_{n[8:]}"/>'
            elif n.startswith('android:'):
                s = f'<attr name="{n}"/>'  # aapt 1 treats a format on a framework attr as a redefinition
            out.append(s)
        return m.group(1) + '\n        ' + '\n        '.join(out) + '\n    </declare-styleable>'
    text = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)</declare-styleable>', styleable, text, flags=re.S)
    # style items naming android attrs the old framework lacks: drop them
    def item(m):
        n = m.group(1)
        return '' if n.startswith('android:') and ('attr/' + n[8:]) not in fw else m.group(0)
    text = re.sub(r'<item\s+name="([^"]+)"[^>]*?(?:/>|>.*?</item>)', item, text, flags=re.S)
    return text

def patch_refs(text, fw, macros):
    # expand @macro/name (recursively)
    for _ in range(5):
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text: break
        text = new
    return text

def patch_xml_file(text, fw):
    # attributes android:X="..." that API 29 lacks: drop (layouts, drawables, color lists)
    def attr(m):
        return '' if ('attr/' + m.group(1)) not in fw else m.group(0)
    text = re.sub(r'\s+android:([A-Za-z_]+)="[^"]*"', attr, text)
    # aapt 1 resolves @id/x only if x was already declared; aapt2 resolves forward references
    return text.replace('"@id/', '"@+id/')

def unknown_fw_refs(text, fw):
    bad = set()
    for t, n in re.findall(r'[@?]android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)', text):
        t = t or 'attr'
        if f'{t}/{n}' not in fw: bad.add(f'{t}/{n}')
    return bad

def prepare_res(libs, fw):
    resroot = os.path.join(OUT, 'res'); shutil.rmtree(resroot, ignore_errors=True)
    macros = {}
    for name, d, pkg, dest in libs:
        for f in glob.glob(os.path.join(d, 'res/values*/*.xml')):
            for n, v in re.findall(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', open(f, encoding='utf-8').read(), re.S):
                macros[n] = v.strip()
    shims, dirs, dropped, warned = set(), [], [], {}
    for name, d, pkg, dest in libs:
        src = os.path.join(d, 'res')
        if not os.path.isdir(src) or not os.listdir(src): continue
        dst = os.path.join(resroot, name)
        for sub in sorted(os.listdir(src)):
            if too_new(sub):
                dropped.append(f'{name}/{sub}'); continue
            for f in glob.glob(os.path.join(src, sub, '*')):
                rel = os.path.join(sub, os.path.basename(f)); out = os.path.join(dst, rel)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                if not f.endswith('.xml'):
                    shutil.copy(f, out); continue
                text = open(f, encoding='utf-8').read()
                text = patch_refs(text, fw, macros)
                text = patch_values(text, fw, macros, shims) if sub.startswith('values') else patch_xml_file(text, fw)
                bad = unknown_fw_refs(text, fw)
                if bad: warned[f'{name}/{rel}'] = bad
                open(out, 'w', encoding='utf-8').write(text)
        dirs.append(dst)
    shims |= undefined_attrs(resroot)
    stubs = stub_resources(libs, resroot)
    shim_dir = os.path.join(resroot, '_shims')
    os.makedirs(os.path.join(shim_dir, 'values'))
    open(os.path.join(shim_dir, 'values', 'shims.xml'), 'w').write(
        '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + ''.join(
            f'    <attr name="{s}" format="reference|string|color|float|integer|boolean|dimension|fraction"/>\n'
            for s in sorted(shims)) + stubs + '</resources>\n')
    log(f'{len(dirs)} AAR res dirs; dropped {len(dropped)} dirs newer than API {MAX_API}; '
        f'{len(macros)} macros expanded; shim attrs: {sorted(shims)}')
    for k, v in sorted(warned.items()): log('  still refers to unknown framework resources:', k, sorted(v))
    return dirs + [shim_dir]

def undefined_attrs(resroot):
    """Attrs that a declare-styleable names without a format and no file defines (constraintlayout
    2.1.4's flow_*Separator): aapt 2 lets them pass, aapt 1 needs a definition."""
    defined, used = set(), set()
    for f in glob.glob(os.path.join(resroot, '*', 'values*', '*.xml')):
        text = open(f, encoding='utf-8').read()
        outside = re.sub(r'<declare-styleable\b.*?</declare-styleable>', '', text, flags=re.S)
        for t, into in ((text, None), (outside, defined)):
            for a in re.finditer(r'<attr\b([^>]*)>', t):
                m = re.search(r'name="([^":]+)"', a.group(1))
                if m:
                    full = 'format=' in a.group(1) or not a.group(1).rstrip().endswith('/')
                    (into if into is not None else (defined if full else used)).add(m.group(1))
    return used - defined

def defined_names(resdir_list):
    names = set()
    for sub in resdir_list:
        typ = os.path.basename(sub).split('-')[0]
        for f in glob.glob(os.path.join(sub, '*')):
            if typ == 'values':
                for t, n, rest in re.findall(r'<(\w[\w-]*)\s+name="([^"]+)"([^>]*)>', open(f, encoding='utf-8').read()):
                    if t == 'item':
                        m = re.search(r'type="([^"]+)"', rest); t = m.group(1) if m else None
                    if t: names.add((t, n))
            else:
                names.add((typ, os.path.basename(f).split('.')[0]))
    return names

def stub_resources(libs, resroot):
    """Resources defined only in dropped -vNN dirs (NN > MAX_API) get a placeholder in values/, so
    the R fields that library code reads still exist (Material's dynamic colors, API 31+)."""
    kept, dropped = set(), {}
    for name, d, pkg, dest in libs:
        for sub in glob.glob(os.path.join(d, 'res', '*')):
            if too_new(os.path.basename(sub)):
                for k in defined_names([sub]): dropped[k] = name
            else:
                kept |= defined_names([sub])
    out, unhandled = [], []
    for (t, n) in sorted(set(dropped) - kept):
        if t == 'color':
            alias = n.replace('_dynamic_', '_')
            out.append(f'    <color name="{n}">' + (f'@color/{alias}' if ('color', alias) in kept else '#FF808080') + '</color>\n')
        elif t == 'dimen': out.append(f'    <dimen name="{n}">0dp</dimen>\n')
        elif t == 'string': out.append(f'    <string name="{n}"></string>\n')
        elif t == 'bool': out.append(f'    <bool name="{n}">false</bool>\n')
        elif t == 'integer': out.append(f'    <integer name="{n}">0</integer>\n')
        elif t == 'style': out.append(f'    <style name="{n}"/>\n')
        elif t == 'drawable': out.append(f'    <item name="{n}" type="drawable">#00000000</item>\n')
        else: unhandled.append(f'{t}/{n}')
    log(f'{len(out)} placeholder resources for names defined only in dirs newer than API {MAX_API}'
        + (f'; NOT stubbed: {unhandled}' if unhandled else ''))
    return ''.join(out)

# ---------------------------------------------------------------- step 3: aapt
def run_aapt(libs, resdirs, fw):
    shutil.rmtree(GEN_R, ignore_errors=True); os.makedirs(GEN_R)
    # the manifest's attributes newer than API 29 (enableOnBackInvokedCallback) are unknown to aapt 1: drop them
    manifest = os.path.join(OUT, 'AndroidManifest.xml')
    open(manifest, 'w').write(patch_xml_file(open(APP_MANIFEST).read(), fw))
    app_pkg = re.search(r'package="([^"]+)"', open(APP_MANIFEST).read()).group(1)
    pkgs = sorted({pkg for _, _, pkg, _ in libs} - {app_pkg})
    assets = os.path.join(OUT, 'assets'); shutil.rmtree(assets, ignore_errors=True); os.makedirs(assets)
    for _, d, _, _ in libs:
        if os.path.isdir(os.path.join(d, 'assets')): shutil.copytree(os.path.join(d, 'assets'), assets, dirs_exist_ok=True)
    if os.path.isdir(APP_ASSETS): shutil.copytree(APP_ASSETS, assets, dirs_exist_ok=True)
    cmd = [AAPT, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', FRAMEWORK, '-J', GEN_R, '-F', os.path.join(OUT, 'resources.ap_'),
           '-A', assets, '--output-text-symbols', OUT]
    if os.path.isdir(APP_RES): cmd += ['-S', APP_RES]      # first -S wins: app overrides libraries
    for r in resdirs: cmd += ['-S', r]
    open(os.path.join(OUT, 'aapt-command.txt'), 'w').write(' '.join(cmd) + '\n')
    r = subprocess.run(cmd, capture_output=True, text=True)
    msgs = (r.stdout + r.stderr).strip()
    if r.returncode != 0:
        sys.exit('[android-prep] aapt failed:\n' + msgs[:20000])
    n = write_library_r(libs, app_pkg)
    log(f'aapt ok: R.java for {app_pkg} (all resources) + {n} library packages (their R.txt symbols); {OUT}/resources.ap_')

def parse_rtxt(path):
    syms = {}
    for line in open(path):
        p = line.split(None, 3)
        if len(p) == 4: syms[(p[1], p[2])] = (p[0], p[3].strip())
    return syms

def write_library_r(libs, app_pkg):
    """Like AGP: each library package gets an R class holding the symbols of its own R.txt, with the
    ids of the final (app) resource table. (aapt --extra-packages would copy ALL ~9k symbols into
    every one of ~100 packages: 300 MB of sources.)"""
    final = parse_rtxt(os.path.join(OUT, 'R.txt'))
    done, missing = set(), []
    for name, d, pkg, dest in libs:
        rt = os.path.join(d, 'R.txt')
        if pkg == app_pkg or pkg in done or not os.path.exists(rt) or os.path.getsize(rt) == 0: continue
        done.add(pkg)
        by_type = {}
        for (typ, sym), (kind, _) in parse_rtxt(rt).items():
            if (typ, sym) in final:
                kind, val = final[(typ, sym)]
            else:
                missing.append(f'{pkg}:{typ}/{sym}')
                val = '{ }' if kind == 'int[]' else '0'
            by_type.setdefault(typ, []).append((kind, sym, val))
        src = [f'package {pkg};\n\n/* generated by tools/android-prep.py from {name}/R.txt */\npublic final class R {{\n']
        for typ in sorted(by_type):
            src.append(f'  public static final class {typ} {{\n')
            for kind, sym, val in sorted(by_type[typ], key=lambda x: x[1]):
                src.append(f'    public static final {kind} {sym} = {val};\n' if kind == 'int' else
                           f'    public static final int[] {sym} = {val};\n')
            src.append('  }\n')
        src.append('}\n')
        od = os.path.join(GEN_R, *pkg.split('.')); os.makedirs(od, exist_ok=True)
        open(os.path.join(od, 'R.java'), 'w').write(''.join(src))
    if missing: log(f'{len(missing)} library R symbols not in the final table (value 0):', missing[:20])
    return len(done)

# ---------------------------------------------------------------- step 4: Robolectric config
def write_test_config():
    d = os.path.join(GEN_TEST_RES, 'com/android/tools'); os.makedirs(d, exist_ok=True)
    app_pkg = re.search(r'package="([^"]+)"', open(APP_MANIFEST).read()).group(1)
    props = {
        'android_resource_apk': os.path.join(OUT, 'resources.ap_'),
        'android_merged_manifest': APP_MANIFEST,
        'android_merged_assets': os.path.join(OUT, 'assets'),
        'android_custom_package': app_pkg,
    }
    open(os.path.join(d, 'test_config.properties'), 'w').write(''.join(f'{k}={v}\n' for k, v in props.items()))

def main():
    os.makedirs(OUT, exist_ok=True)
    fw = framework_symbols()
    libs = unzip_aars()
    log(f'{len(libs)} AARs unpacked ({sum(1 for l in libs if l[3] == "classes")} main, rest test-only)')
    resdirs = prepare_res(libs, fw)
    run_aapt(libs, resdirs, fw)
    write_test_config()
main()
