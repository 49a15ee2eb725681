#!/usr/bin/env python3
"""Android build step, run by build/android/pom.xml before the app module compiles.

1. Unpacks each library AAR (target/aar-files) into target/aar/<group>.<artifact>/.
2. Lays out the app's sources in target/generated-sources/app: all of src/main/java but the
   files that build/excluded-sources.txt names (the parts not in the build yet), and the
   stand-ins for outside services in stubs/java.
3. Copies each AAR's res/ with the rewrites Debian's aapt 1 needs, then links the app's
   resources and every library's into target/resources.ap_ with aapt, writing R for the app
   package, for every package whose R the code imports and for every library package.
4. Makes the Compose compiler plugin fit kotlin-maven-plugin, which runs the unshaded compiler:
   the registry serves the plugin only for the embeddable (relocated) compiler.
5. Writes the config Robolectric reads to find that resource file and the manifest.
"""
import os
import re
import shutil
import subprocess
import sys
import struct
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
APP_PACKAGE = 'com.taltanix.bw'
# Packages whose R the app's code imports besides its own.
EXTRA_R_PACKAGES = ['com.taltanix.bw.root', 'com.mivenix.favourites', 'com.mivenix.predictions', 'app']
FRAMEWORK_RES = '/usr/share/android-framework-res/framework-res.apk'


def unpack_aars():
    src = os.path.join(TARGET, 'aar-files')
    out = os.path.join(TARGET, 'aar')
    names = []
    for f in sorted(os.listdir(src)):
        if not f.endswith('.aar'):
            continue
        name = f[:-4]
        names.append(name)
        dest = os.path.join(out, name)
        stamp = os.path.join(dest, '.unpacked')
        if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(os.path.join(src, f)):
            continue
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(src, f)) as z:
            z.extractall(dest)
        if not os.path.exists(os.path.join(dest, 'classes.jar')):
            zipfile.ZipFile(os.path.join(dest, 'classes.jar'), 'w').close()
        open(stamp, 'w').close()
    return names


def lay_out_sources():
    out = os.path.join(TARGET, 'generated-sources', 'app')
    excluded = set()
    listing = os.path.join(ROOT, 'build', 'excluded-sources.txt')
    if os.path.exists(listing):
        for line in open(listing, encoding='utf-8'):
            line = line.strip()
            if line and not line.startswith('#'):
                excluded.add(line)
    shutil.rmtree(out, ignore_errors=True)
    # The compilers rebuild everything each time: no class of a file left out may linger.
    shutil.rmtree(os.path.join(TARGET, 'classes'), ignore_errors=True)
    for src in (os.path.join(ROOT, 'src', 'main', 'java'), os.path.join(ROOT, 'stubs', 'java')):
        copy_sources(src, out, excluded)
    return out


def copy_sources(src, out, excluded):
    for dirpath, _, files in os.walk(src):
        for f in files:
            path = os.path.join(dirpath, f)
            rel = os.path.relpath(path, ROOT)
            if rel in excluded:
                continue
            dest = os.path.join(out, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(path, dest)


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)


def rewrite_values(text, macros):
    text = MACRO.sub('', text)
    for name, value in macros.items():
        text = text.replace('@macro/' + name, value)
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr format="float" name="android_lStar"/>')

    def drop_format(m):
        return re.sub(r'\s+format="[^"]*"', '', m.group(0))
    text = re.sub(r'<attr\b[^>]*name="android:[^"]*"[^>]*/>', drop_format, text)
    return text


def copy_aar_res(name):
    src = os.path.join(TARGET, 'aar', name, 'res')
    if not os.path.isdir(src):
        return None
    dest = os.path.join(TARGET, 'aar-res', name)
    stamp = os.path.join(TARGET, 'aar-res', name + '.copied')
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(os.path.join(TARGET, 'aar', name, '.unpacked')):
        return dest if os.path.isdir(dest) else None
    shutil.rmtree(dest, ignore_errors=True)
    macros = {}
    for dirpath, _, files in os.walk(src):
        for f in files:
            if f.endswith('.xml'):
                for m in MACRO.finditer(open(os.path.join(dirpath, f), encoding='utf-8').read()):
                    macros[m.group(1)] = m.group(2).strip()
    for folder in sorted(os.listdir(src)):
        v = re.search(r'-v(\d+)(-|$)', folder)
        if v and int(v.group(1)) > 29:
            continue
        for dirpath, _, files in os.walk(os.path.join(src, folder)):
            for f in files:
                path = os.path.join(dirpath, f)
                out = os.path.join(dest, os.path.relpath(path, src))
                os.makedirs(os.path.dirname(out), exist_ok=True)
                if not f.endswith('.xml'):
                    shutil.copy2(path, out)
                    continue
                text = open(path, encoding='utf-8').read()
                if folder.startswith('values'):
                    text = rewrite_values(text, macros)
                else:
                    for mname, value in macros.items():
                        text = text.replace('@macro/' + mname, value)
                    if folder.startswith('layout'):
                        text = text.replace('"@id/', '"@+id/')
                open(out, 'w', encoding='utf-8').write(text)
    open(stamp, 'w').close()
    return dest if os.path.isdir(dest) else None


def manifest_package(name):
    path = os.path.join(TARGET, 'aar', name, 'AndroidManifest.xml')
    if not os.path.exists(path):
        return None
    m = re.search(r'package="([^"]+)"', open(path, encoding='utf-8').read())
    return m.group(1) if m else None


def up_to_date(output, inputs):
    """True when output is newer than every file and folder under inputs."""
    if not os.path.exists(output):
        return False
    newest = 0
    for path in inputs:
        if not os.path.exists(path):
            continue
        newest = max(newest, os.path.getmtime(path))
        for dirpath, dirs, files in os.walk(path):
            for name in dirs + files:
                newest = max(newest, os.path.getmtime(os.path.join(dirpath, name)))
    return newest < os.path.getmtime(output)


def link_resources(aars, sources):
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    res_dirs = [os.path.join(ROOT, 'src', 'main', 'res')]
    packages = list(EXTRA_R_PACKAGES)
    for name in aars:
        res = copy_aar_res(name)
        pkg = manifest_package(name)
        if res:
            res_dirs.append(res)
        if pkg and pkg not in packages and pkg != APP_PACKAGE:
            packages.append(pkg)
    apk = os.path.join(TARGET, 'resources.ap_')
    r_java = os.path.join(TARGET, 'r-java')
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if not (os.path.isdir(r_java) and up_to_date(apk, [manifest, res_dirs[0], assets])):
        shutil.rmtree(r_java, ignore_errors=True)
        os.makedirs(r_java)
        cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', manifest, '-I', FRAMEWORK_RES, '-J', r_java, '-F', apk,
               '--extra-packages', ':'.join(packages)]
        if os.path.isdir(assets):
            cmd += ['-A', assets]
        for d in res_dirs:
            cmd += ['-S', d]
        result = subprocess.run(cmd, capture_output=True, text=True)
        if result.returncode != 0:
            if os.path.exists(apk):
                os.remove(apk)
            sys.stderr.write(result.stdout + result.stderr)
            sys.exit('aapt failed')
    shutil.copytree(r_java, sources, dirs_exist_ok=True)
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_merged_assets=%s\n' % (assets if os.path.isdir(assets) else os.path.join(TARGET, 'assets')))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


SHADED = (b'org/jetbrains/kotlin/com/intellij', b'org.jetbrains.kotlin.com.intellij')


def unshade_class(data):
    """Rewrites the relocated IntelliJ names in a class file's constant pool to the plain ones."""
    out = bytearray(data[:10])
    count = struct.unpack('>H', data[8:10])[0]
    pos, i = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            for name in SHADED:
                text = text.replace(name, name[len(b'org/jetbrains/kotlin/'):])
            out += bytes([1]) + struct.pack('>H', len(text)) + text
            pos += 3 + length
        else:
            out += data[pos:pos + 1 + sizes[tag]]
            pos += 1 + sizes[tag]
        i += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


def unshade_compose_plugin():
    plugins = os.path.join(TARGET, 'plugins')
    src = os.path.join(plugins, 'compose-compiler-plugin-embeddable.jar')
    dest = os.path.join(plugins, 'compose-compiler-plugin.jar')
    if os.path.exists(dest) and os.path.getmtime(dest) >= os.path.getmtime(src):
        return
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dest, 'w', zipfile.ZIP_DEFLATED) as zout:
        for item in zin.infolist():
            data = zin.read(item.filename)
            zout.writestr(item.filename, unshade_class(data) if item.filename.endswith('.class') else data)


def main():
    unshade_compose_plugin()
    aars = unpack_aars()
    sources = lay_out_sources()
    link_resources(aars, sources)


if __name__ == '__main__':
    main()
