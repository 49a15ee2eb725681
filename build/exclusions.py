#!/usr/bin/env python3
"""Grows build/excluded-sources.txt until the app compiles: builds, adds every source file that
the compilers report an error in, and builds again. Run it after bringing files into the build
(deleting their lines from the list) to drop again those that still fail, with what they pull."""
import os
import re
import subprocess
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LISTING = os.path.join(ROOT, 'build', 'excluded-sources.txt')
LAID_OUT = os.path.join('target', 'generated-sources', 'app') + os.sep
ERROR = re.compile(r'(?:ERROR\]|While analysing) (/\S+?\.(?:kt|java))')


def read_listing():
    lines = open(LISTING, encoding='utf-8').read().splitlines() if os.path.exists(LISTING) else []
    return [l for l in lines if l.startswith('#')], {l for l in lines if l and not l.startswith('#')}


def main():
    header, excluded = read_listing()
    while True:
        run = subprocess.run(['mvn', '-B', '-q', '-o', 'compile'] + sys.argv[1:], cwd=ROOT,
                             capture_output=True, text=True)
        if run.returncode == 0:
            break
        failing = set()
        for path in ERROR.findall(run.stdout + run.stderr):
            rel = os.path.relpath(path, ROOT)
            if rel.startswith(LAID_OUT):
                source = os.path.join('src', 'main', 'java', rel[len(LAID_OUT):])
                if not os.path.exists(os.path.join(ROOT, source)):
                    source = os.path.join('stubs', 'java', rel[len(LAID_OUT):])
                failing.add(source)
        failing -= excluded
        if not failing:
            sys.stdout.write(run.stdout[-5000:] + run.stderr[-5000:])
            sys.exit('the build fails, but in no source file that can be left out')
        excluded |= failing
        print('left out %d more, %d in all' % (len(failing), len(excluded)), flush=True)
        with open(LISTING, 'w', encoding='utf-8') as f:
            f.write('\n'.join(header + sorted(excluded)) + '\n')
    print('builds with %d files left out' % len(excluded))


if __name__ == '__main__':
    main()
